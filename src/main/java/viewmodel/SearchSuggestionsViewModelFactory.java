/*
 * Makes a new SearchSuggestionsViewModel on each get() through newSearchSuggestionsViewModel(),
 * while create() returns a single shared factory.
 */
package viewmodel;

import app.search.viewmodel.SearchSuggestionsViewModel;

import dagger.internal.Factory;

public final class SearchSuggestionsViewModelFactory implements Factory<SearchSuggestionsViewModel> {
  @Override
  public SearchSuggestionsViewModel get() {
    return SearchSuggestionsViewModelFactory.newSearchSuggestionsViewModel();
  }

  public static SearchSuggestionsViewModelFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SearchSuggestionsViewModel newSearchSuggestionsViewModel() {
    return new SearchSuggestionsViewModel();
  }

  /**
   * The JVM initializes this holder on first use, so the single factory is built only when first
   * asked for.
   */
  private abstract static class InstanceHolder {
    static final SearchSuggestionsViewModelFactory INSTANCE = new SearchSuggestionsViewModelFactory();
  }
}
