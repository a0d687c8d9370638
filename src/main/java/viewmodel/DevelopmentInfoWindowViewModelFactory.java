/*
 * Provides DevelopmentInfoWindowViewModel: get() calls newDevelopmentInfoWindowViewModel(), which
 * builds a new view model with no arguments on every call.
 */
package viewmodel;

import app.map.viewmodel.DevelopmentInfoWindowViewModel;

import dagger.internal.Factory;

public final class DevelopmentInfoWindowViewModelFactory implements Factory<DevelopmentInfoWindowViewModel> {
  @Override
  public DevelopmentInfoWindowViewModel get() {
    return DevelopmentInfoWindowViewModelFactory.newDevelopmentInfoWindowViewModel();
  }

  public static DevelopmentInfoWindowViewModelFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DevelopmentInfoWindowViewModel newDevelopmentInfoWindowViewModel() {
    return new DevelopmentInfoWindowViewModel();
  }

  /**
   * InstanceHolder is initialised only when create() first reads INSTANCE, and class
   * initialisation runs once, so every caller shares this one factory.
   */
  private abstract static class InstanceHolder {
    static final DevelopmentInfoWindowViewModelFactory INSTANCE = new DevelopmentInfoWindowViewModelFactory();
  }
}
