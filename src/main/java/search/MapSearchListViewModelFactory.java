package search;

import dagger.internal.Factory;

/**
 * create() hands out one shared factory. get() constructs a new, uncached view model per call.
 */
public final class MapSearchListViewModelFactory implements Factory<MapSearchListViewModel> {
  @Override
  public MapSearchListViewModel get() {
    return MapSearchListViewModelFactory.newMapSearchListViewModel();
  }

  public static MapSearchListViewModelFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MapSearchListViewModel newMapSearchListViewModel() {
    return new MapSearchListViewModel();
  }

  /**
   * Holder initialisation creates INSTANCE exactly once, on first create().
   */
  private abstract static class InstanceHolder {
    static final MapSearchListViewModelFactory INSTANCE = new MapSearchListViewModelFactory();
  }
}
