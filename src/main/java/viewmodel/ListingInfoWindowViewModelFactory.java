/*
 * Supplies ListingInfoWindowViewModel to injection: get() delegates to
 * newListingInfoWindowViewModel(), which builds a fresh view model each time, and create() returns
 * the single factory instance.
 */
package viewmodel;

import app.map.viewmodel.ListingInfoWindowViewModel;

import dagger.internal.Factory;

public final class ListingInfoWindowViewModelFactory implements Factory<ListingInfoWindowViewModel> {
  @Override
  public ListingInfoWindowViewModel get() {
    return ListingInfoWindowViewModelFactory.newListingInfoWindowViewModel();
  }

  public static ListingInfoWindowViewModelFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ListingInfoWindowViewModel newListingInfoWindowViewModel() {
    return new ListingInfoWindowViewModel();
  }

  /**
   * The factory is created when this holder class is first initialized, which the JVM does once
   * and thread-safely.
   */
  private abstract static class InstanceHolder {
    static final ListingInfoWindowViewModelFactory INSTANCE = new ListingInfoWindowViewModelFactory();
  }
}
