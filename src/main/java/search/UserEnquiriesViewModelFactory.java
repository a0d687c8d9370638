/*
 * Serves as a Dagger factory that builds a new UserEnquiriesViewModel on each get by calling the
 * static constructor helper. create returns one shared factory.
 */
package search;

import app.search3.UserEnquiriesViewModel;

import dagger.internal.Factory;

public final class UserEnquiriesViewModelFactory implements Factory<UserEnquiriesViewModel> {
  @Override
  public UserEnquiriesViewModel get() {
    return UserEnquiriesViewModelFactory.newUserEnquiriesViewModel();
  }

  public static UserEnquiriesViewModelFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UserEnquiriesViewModel newUserEnquiriesViewModel() {
    return new UserEnquiriesViewModel();
  }

  /**
   * The JVM initialises INSTANCE once, the first time create reaches this holder class.
   */
  private abstract static class InstanceHolder {
    static final UserEnquiriesViewModelFactory INSTANCE = new UserEnquiriesViewModelFactory();
  }
}
