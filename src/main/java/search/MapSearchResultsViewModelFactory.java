/*
 * Serves as a Dagger factory for MapSearchViewModel3: each get call delegates to the static
 * newMapSearchViewModel3 for a new object, and create hands out one shared factory.
 */
package search;

import app.search3.MapSearchViewModel3;

import dagger.internal.Factory;

public final class MapSearchResultsViewModelFactory implements Factory<MapSearchViewModel3> {
  @Override
  public MapSearchViewModel3 get() {
    return MapSearchResultsViewModelFactory.newMapSearchViewModel3();
  }

  public static MapSearchResultsViewModelFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MapSearchViewModel3 newMapSearchViewModel3() {
    return new MapSearchViewModel3();
  }

  /**
   * The JVM runs this class's initialiser only once, on the first read of INSTANCE.
   */
  private abstract static class InstanceHolder {
    static final MapSearchResultsViewModelFactory INSTANCE = new MapSearchResultsViewModelFactory();
  }
}
