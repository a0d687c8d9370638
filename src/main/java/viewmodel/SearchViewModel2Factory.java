package viewmodel;

import app.viewmodels.SearchViewModel2;
import com.seltazo.core.models.SearchCriteria;

import dagger.internal.Factory;

/**
 * Each get() returns a fresh view model. Only the factory itself is shared.
 */
public final class SearchViewModel2Factory implements Factory<SearchViewModel2> {
  @Override
  public SearchViewModel2 get() {
    return SearchViewModel2Factory.newSearchViewModel2();
  }

  public static SearchViewModel2Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SearchViewModel2 newSearchViewModel2() {
    return new SearchViewModel2(new SearchCriteria(SearchCriteria.SEARCH_TYPE_SALE));
  }

  /**
   * Lazy holder: INSTANCE is built on the first create() call and never again.
   */
  private abstract static class InstanceHolder {
    static final SearchViewModel2Factory INSTANCE = new SearchViewModel2Factory();
  }
}
