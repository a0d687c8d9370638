/*
 * Builds ListingDetailsViewModel for injection: get() and newListingDetailsViewModel() construct a
 * new view model on every call, while create() returns one shared factory.
 */
package viewmodel;

import app.listing.details.ListingDetailsViewModel;

import dagger.internal.Factory;

public final class ListingDetailsViewModelFactory implements Factory<ListingDetailsViewModel> {
  @Override
  public ListingDetailsViewModel get() {
    return ListingDetailsViewModelFactory.newListingDetailsViewModel();
  }

  public static ListingDetailsViewModelFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ListingDetailsViewModel newListingDetailsViewModel() {
    return new ListingDetailsViewModel();
  }

  /**
   * The JVM initializes this holder on first access, so the shared factory is made lazily and only
   * once.
   */
  private abstract static class InstanceHolder {
    static final ListingDetailsViewModelFactory INSTANCE = new ListingDetailsViewModelFactory();
  }
}
