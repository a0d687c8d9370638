/*
 * Produces ListingValleTiaViewModel instances: get() and the static newListingValleTiaViewModel()
 * make a new one per call, and create() hands back one shared factory.
 */
package viewmodel;

import ralrinia.ListingValleTiaViewModel;

import dagger.internal.Factory;

public final class ListingValleTiaViewModelFactory implements Factory<ListingValleTiaViewModel> {
  @Override
  public ListingValleTiaViewModel get() {
    return ListingValleTiaViewModelFactory.newListingValleTiaViewModel();
  }

  public static ListingValleTiaViewModelFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ListingValleTiaViewModel newListingValleTiaViewModel() {
    return new ListingValleTiaViewModel();
  }

  /**
   * The holder's static initializer runs on the first create() call, so the one factory is built
   * lazily.
   */
  private abstract static class InstanceHolder {
    static final ListingValleTiaViewModelFactory INSTANCE = new ListingValleTiaViewModelFactory();
  }
}
