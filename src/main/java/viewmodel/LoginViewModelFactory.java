/*
 * Creates a new LoginViewModel on each get() through newLoginViewModel(), while create() always
 * returns the same factory.
 */
package viewmodel;

import app.viewmodel2.LoginViewModel;

import dagger.internal.Factory;

public final class LoginViewModelFactory implements Factory<LoginViewModel> {
  @Override
  public LoginViewModel get() {
    return LoginViewModelFactory.newLoginViewModel();
  }

  public static LoginViewModelFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LoginViewModel newLoginViewModel() {
    return new LoginViewModel();
  }

  /**
   * The JVM's one-time class initialization makes this single instance without locking.
   */
  private abstract static class InstanceHolder {
    static final LoginViewModelFactory INSTANCE = new LoginViewModelFactory();
  }
}
