/*
 * Supplies DevelopmentViewModel for injection. create() returns the shared factory held by
 * InstanceHolder, and get() and newDevelopmentViewModel() both produce a brand-new view model on
 * each call.
 */
package viewmodel;

import app.viewmodels.DevelopmentViewModel;

import dagger.internal.Factory;

public final class DevelopmentViewModelFactory implements Factory<DevelopmentViewModel> {
  @Override
  public DevelopmentViewModel get() {
    return DevelopmentViewModelFactory.newDevelopmentViewModel();
  }

  public static DevelopmentViewModelFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DevelopmentViewModel newDevelopmentViewModel() {
    return new DevelopmentViewModel();
  }

  private abstract static class InstanceHolder {
    static final DevelopmentViewModelFactory INSTANCE = new DevelopmentViewModelFactory();
  }
}
