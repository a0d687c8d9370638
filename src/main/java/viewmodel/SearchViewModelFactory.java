/*
 * Each get() yields a new SearchViewModel via newSearchViewModel(); create() returns one shared
 * factory.
 */
package viewmodel;

import app.viewmodels.SearchViewModel;

import dagger.internal.Factory;

public final class SearchViewModelFactory implements Factory<SearchViewModel> {
  @Override
  public SearchViewModel get() {
    return SearchViewModelFactory.newSearchViewModel();
  }

  public static SearchViewModelFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SearchViewModel newSearchViewModel() {
    return new SearchViewModel();
  }

  /**
   * Made once, on the holder's first initialization.
   */
  private abstract static class InstanceHolder {
    static final SearchViewModelFactory INSTANCE = new SearchViewModelFactory();
  }
}
