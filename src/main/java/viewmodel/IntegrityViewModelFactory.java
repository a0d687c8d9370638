/*
 * Factory for IntegrityViewModel. create() always hands out the same instance held in
 * InstanceHolder, and each get() goes through newIntegrityViewModel() to construct a separate view
 * model with no arguments.
 */
package viewmodel;

import app.viewmodels.IntegrityViewModel;

import dagger.internal.Factory;

public final class IntegrityViewModelFactory implements Factory<IntegrityViewModel> {
  @Override
  public IntegrityViewModel get() {
    return IntegrityViewModelFactory.newIntegrityViewModel();
  }

  public static IntegrityViewModelFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IntegrityViewModel newIntegrityViewModel() {
    return new IntegrityViewModel();
  }

  private abstract static class InstanceHolder {
    static final IntegrityViewModelFactory INSTANCE = new IntegrityViewModelFactory();
  }
}
