/*
 * Serves as a Dagger factory whose get builds a new MapLocationViewModel on each call. create
 * returns a single factory instance, which is kept in a nested holder.
 */
package search;

import dagger.internal.Factory;

public final class MapLocationViewModelFactory implements Factory<MapLocationViewModel> {
  @Override
  public MapLocationViewModel get() {
    return MapLocationViewModelFactory.newMapLocationViewModel();
  }

  public static MapLocationViewModelFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MapLocationViewModel newMapLocationViewModel() {
    return new MapLocationViewModel();
  }

  /**
   * The holder class loads on first use, so the factory is built when it is first needed.
   */
  private abstract static class InstanceHolder {
    static final MapLocationViewModelFactory INSTANCE = new MapLocationViewModelFactory();
  }
}
