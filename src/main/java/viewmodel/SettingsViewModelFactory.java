/*
 * Each get() yields a new SettingsViewModel via newSettingsViewModel(), and create() returns one
 * shared factory.
 */
package viewmodel;

import app.viewmodels.SettingsViewModel;

import dagger.internal.Factory;

public final class SettingsViewModelFactory implements Factory<SettingsViewModel> {
  @Override
  public SettingsViewModel get() {
    return SettingsViewModelFactory.newSettingsViewModel();
  }

  public static SettingsViewModelFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SettingsViewModel newSettingsViewModel() {
    return new SettingsViewModel();
  }

  /**
   * The JVM's one-time holder initialization makes this instance lazily.
   */
  private abstract static class InstanceHolder {
    static final SettingsViewModelFactory INSTANCE = new SettingsViewModelFactory();
  }
}
