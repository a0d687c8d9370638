/*
 * Serves as a Dagger factory whose get builds a new MapSearchViewModel each time. create returns
 * one shared factory that is built lazily.
 */
package search;

import app.search3.MapSearchViewModel;

import dagger.internal.Factory;

public final class MapSearchViewModelFactory implements Factory<MapSearchViewModel> {
  @Override
  public MapSearchViewModel get() {
    return MapSearchViewModelFactory.newMapSearchViewModel();
  }

  public static MapSearchViewModelFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MapSearchViewModel newMapSearchViewModel() {
    return new MapSearchViewModel();
  }

  /**
   * Loading of this nested class, and so creation of the factory, waits until create is first
   * called.
   */
  private abstract static class InstanceHolder {
    static final MapSearchViewModelFactory INSTANCE = new MapSearchViewModelFactory();
  }
}
