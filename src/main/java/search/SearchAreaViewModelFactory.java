/*
 * Serves as a Dagger factory for SearchAreaViewModel: get and the static newSearchAreaViewModel
 * both return a new instance, while create returns one shared factory.
 */
package search;

import app.search3.SearchAreaViewModel;

import dagger.internal.Factory;

public final class SearchAreaViewModelFactory implements Factory<SearchAreaViewModel> {
  @Override
  public SearchAreaViewModel get() {
    return SearchAreaViewModelFactory.newSearchAreaViewModel();
  }

  public static SearchAreaViewModelFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SearchAreaViewModel newSearchAreaViewModel() {
    return new SearchAreaViewModel();
  }

  /**
   * Initialising the holder on its first access builds the factory exactly once.
   */
  private abstract static class InstanceHolder {
    static final SearchAreaViewModelFactory INSTANCE = new SearchAreaViewModelFactory();
  }
}
