/*
 * Supplies SearchFilterViewModel for injection: get() delegates to newSearchFilterViewModel(), so
 * each request yields a separate view model built with no arguments.
 */
package search;

import app.search4.SearchFilterViewModel;

import dagger.internal.Factory;

public final class SearchFilterViewModelFactory implements Factory<SearchFilterViewModel> {
  @Override
  public SearchFilterViewModel get() {
    return SearchFilterViewModelFactory.newSearchFilterViewModel();
  }

  public static SearchFilterViewModelFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SearchFilterViewModel newSearchFilterViewModel() {
    return new SearchFilterViewModel();
  }

  /**
   * INSTANCE is built when create() first touches this holder, and class initialisation runs once,
   * so all callers share one factory.
   */
  private abstract static class InstanceHolder {
    static final SearchFilterViewModelFactory INSTANCE = new SearchFilterViewModelFactory();
  }
}
