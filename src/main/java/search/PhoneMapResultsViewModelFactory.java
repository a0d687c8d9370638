/*
 * Serves as a Dagger factory for PhoneMapResultsViewModel: get calls newPhoneMapResultsViewModel,
 * so no instance is cached between calls, while create returns one shared factory object.
 */
package search;

import app.search3.PhoneMapResultsViewModel;

import dagger.internal.Factory;

public final class PhoneMapResultsViewModelFactory implements Factory<PhoneMapResultsViewModel> {
  @Override
  public PhoneMapResultsViewModel get() {
    return PhoneMapResultsViewModelFactory.newPhoneMapResultsViewModel();
  }

  public static PhoneMapResultsViewModelFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PhoneMapResultsViewModel newPhoneMapResultsViewModel() {
    return new PhoneMapResultsViewModel();
  }

  /**
   * The nested holder delays building that one factory until create first reads INSTANCE.
   */
  private abstract static class InstanceHolder {
    static final PhoneMapResultsViewModelFactory INSTANCE = new PhoneMapResultsViewModelFactory();
  }
}
