/*
 * Each get() yields a new ProfileViewModel through newProfileViewModel(), while create() returns
 * the one shared factory.
 */
package viewmodel;

import app.viewmodel2.ProfileViewModel;

import dagger.internal.Factory;

public final class ProfileViewModelFactory implements Factory<ProfileViewModel> {
  @Override
  public ProfileViewModel get() {
    return ProfileViewModelFactory.newProfileViewModel();
  }

  public static ProfileViewModelFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProfileViewModel newProfileViewModel() {
    return new ProfileViewModel();
  }

  /**
   * The JVM initializes this holder once, on first use, which gives the lazy single factory.
   */
  private abstract static class InstanceHolder {
    static final ProfileViewModelFactory INSTANCE = new ProfileViewModelFactory();
  }
}
