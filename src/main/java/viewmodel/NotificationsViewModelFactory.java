/*
 * Builds NotificationsViewModel for injection: get() makes a new view model on every call, and
 * create() returns one factory held by InstanceHolder.
 */
package viewmodel;

import app.viewmodels.NotificationsViewModel;

import dagger.internal.Factory;

public final class NotificationsViewModelFactory implements Factory<NotificationsViewModel> {
  @Override
  public NotificationsViewModel get() {
    return NotificationsViewModelFactory.newNotificationsViewModel();
  }

  public static NotificationsViewModelFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NotificationsViewModel newNotificationsViewModel() {
    return new NotificationsViewModel();
  }

  /**
   * Initialized on first access to the holder, so the shared factory exists only once create() is
   * called.
   */
  private abstract static class InstanceHolder {
    static final NotificationsViewModelFactory INSTANCE = new NotificationsViewModelFactory();
  }
}
