/*
 * Serves as a Dagger factory that returns MapSearchViewModel2 objects: every call to get or
 * newMapSearchViewModel2 makes a new one with no arguments, while create reuses one factory.
 */
package search;

import app.search3.MapSearchViewModel2;

import dagger.internal.Factory;

public final class MapSearchListViewModelFactory implements Factory<MapSearchViewModel2> {
  @Override
  public MapSearchViewModel2 get() {
    return MapSearchListViewModelFactory.newMapSearchViewModel2();
  }

  public static MapSearchListViewModelFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MapSearchViewModel2 newMapSearchViewModel2() {
    return new MapSearchViewModel2();
  }

  /**
   * The shared factory is built when create first touches this class, not when the outer class
   * loads.
   */
  private abstract static class InstanceHolder {
    static final MapSearchListViewModelFactory INSTANCE = new MapSearchListViewModelFactory();
  }
}
