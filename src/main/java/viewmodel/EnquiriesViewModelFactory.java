/*
 * Provides EnquiriesViewModel. One factory object is shared through create(), while every get()
 * call goes through newEnquiriesViewModel() and constructs a separate, argument-free view model.
 */
package viewmodel;

import app.viewmodel.EnquiriesViewModel;

import dagger.internal.Factory;

public final class EnquiriesViewModelFactory implements Factory<EnquiriesViewModel> {
  @Override
  public EnquiriesViewModel get() {
    return EnquiriesViewModelFactory.newEnquiriesViewModel();
  }

  public static EnquiriesViewModelFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EnquiriesViewModel newEnquiriesViewModel() {
    return new EnquiriesViewModel();
  }

  private abstract static class InstanceHolder {
    static final EnquiriesViewModelFactory INSTANCE = new EnquiriesViewModelFactory();
  }
}
