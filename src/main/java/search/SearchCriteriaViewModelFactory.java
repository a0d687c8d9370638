/*
 * Serves as a Dagger factory whose get delegates to newSearchCriteriaViewModel and so returns a
 * new SearchCriteriaViewModel per call. create returns one lazily built factory.
 */
package search;

import app.search3.SearchCriteriaViewModel;

import dagger.internal.Factory;

public final class SearchCriteriaViewModelFactory implements Factory<SearchCriteriaViewModel> {
  @Override
  public SearchCriteriaViewModel get() {
    return SearchCriteriaViewModelFactory.newSearchCriteriaViewModel();
  }

  public static SearchCriteriaViewModelFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SearchCriteriaViewModel newSearchCriteriaViewModel() {
    return new SearchCriteriaViewModel();
  }

  /**
   * This holder is not loaded until create first reads INSTANCE, and that load builds the shared
   * factory.
   */
  private abstract static class InstanceHolder {
    static final SearchCriteriaViewModelFactory INSTANCE = new SearchCriteriaViewModelFactory();
  }
}
