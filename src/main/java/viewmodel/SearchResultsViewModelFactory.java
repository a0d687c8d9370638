/*
 * Builds SearchResultsViewModel for injection, with get() making a new one per call and create()
 * returning one shared factory.
 */
package viewmodel;

import app.viewmodels.SearchResultsViewModel;
import com.seltazo.core.models.SearchCriteria;

import dagger.internal.Factory;

public final class SearchResultsViewModelFactory implements Factory<SearchResultsViewModel> {
  @Override
  public SearchResultsViewModel get() {
    return SearchResultsViewModelFactory.newSearchResultsViewModel();
  }

  public static SearchResultsViewModelFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SearchResultsViewModel newSearchResultsViewModel() {
    // Each view model gets its own new SearchCriteria of type SEARCH_TYPE_SALE, so no two share
    // criteria.
    return new SearchResultsViewModel(new SearchCriteria(SearchCriteria.SEARCH_TYPE_SALE));
  }

  private abstract static class InstanceHolder {
    /**
     * Created once, lazily, when the holder class is first initialized.
     */
    static final SearchResultsViewModelFactory INSTANCE = new SearchResultsViewModelFactory();
  }
}
