/*
 * Serves as a Dagger factory for TravelTimeViewModel: each get returns a new instance with no
 * arguments, while create reuses one factory instance.
 */
package search;

import app.search3.TravelTimeViewModel;

import dagger.internal.Factory;

public final class TravelTimeViewModelFactory implements Factory<TravelTimeViewModel> {
  @Override
  public TravelTimeViewModel get() {
    return TravelTimeViewModelFactory.newTravelTimeViewModel();
  }

  public static TravelTimeViewModelFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TravelTimeViewModel newTravelTimeViewModel() {
    return new TravelTimeViewModel();
  }

  /**
   * Keeping the factory in a nested class defers building it until create is first called.
   */
  private abstract static class InstanceHolder {
    static final TravelTimeViewModelFactory INSTANCE = new TravelTimeViewModelFactory();
  }
}
