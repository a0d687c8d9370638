package search;

import dagger.internal.Factory;

/**
 * create() always returns one shared factory. get() constructs a new view model every time it is
 * called.
 */
public final class MapSearchResultsViewModelFactory implements Factory<MapSearchResultsViewModel> {
  @Override
  public MapSearchResultsViewModel get() {
    return MapSearchResultsViewModelFactory.newMapSearchResultsViewModel();
  }

  public static MapSearchResultsViewModelFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MapSearchResultsViewModel newMapSearchResultsViewModel() {
    return new MapSearchResultsViewModel();
  }

  /**
   * The holder class initialises INSTANCE once, on first access from create().
   */
  private abstract static class InstanceHolder {
    static final MapSearchResultsViewModelFactory INSTANCE = new MapSearchResultsViewModelFactory();
  }
}
