/*
 * Serves as a Dagger factory that makes a new SearchAreaMapViewModel on every get, using the
 * no-argument constructor. create gives back a single factory instance.
 */
package search;

import app.search3.SearchAreaMapViewModel;

import dagger.internal.Factory;

public final class SearchAreaMapViewModelFactory implements Factory<SearchAreaMapViewModel> {
  @Override
  public SearchAreaMapViewModel get() {
    return SearchAreaMapViewModelFactory.newSearchAreaMapViewModel();
  }

  public static SearchAreaMapViewModelFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SearchAreaMapViewModel newSearchAreaMapViewModel() {
    return new SearchAreaMapViewModel();
  }

  /**
   * The JVM creates INSTANCE the first time the holder is used, not when the outer class loads.
   */
  private abstract static class InstanceHolder {
    static final SearchAreaMapViewModelFactory INSTANCE = new SearchAreaMapViewModelFactory();
  }
}
