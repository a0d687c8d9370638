/*
 * Supplies GroupListingInfoViewModel for injection: get() delegates to
 * newGroupListingInfoViewModel(), which constructs a new view model without arguments each time.
 */
package viewmodel;

import app.map.viewmodel.GroupListingInfoViewModel;

import dagger.internal.Factory;

public final class GroupListingInfoViewModelFactory implements Factory<GroupListingInfoViewModel> {
  @Override
  public GroupListingInfoViewModel get() {
    return GroupListingInfoViewModelFactory.newGroupListingInfoViewModel();
  }

  public static GroupListingInfoViewModelFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GroupListingInfoViewModel newGroupListingInfoViewModel() {
    return new GroupListingInfoViewModel();
  }

  /**
   * The holder defers building the factory until create() first reads INSTANCE, giving every
   * caller the same object.
   */
  private abstract static class InstanceHolder {
    static final GroupListingInfoViewModelFactory INSTANCE = new GroupListingInfoViewModelFactory();
  }
}
