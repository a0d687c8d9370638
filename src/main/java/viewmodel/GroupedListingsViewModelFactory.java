/*
 * Provides GroupedListingsViewModel. The factory is a single instance reached through create() and
 * kept in a lazily initialised holder class, but get() and newGroupedListingsViewModel() create a
 * fresh view model on each call.
 */
package viewmodel;

import app.viewmodels.GroupedListingsViewModel;

import dagger.internal.Factory;

public final class GroupedListingsViewModelFactory implements Factory<GroupedListingsViewModel> {
  @Override
  public GroupedListingsViewModel get() {
    return GroupedListingsViewModelFactory.newGroupedListingsViewModel();
  }

  public static GroupedListingsViewModelFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GroupedListingsViewModel newGroupedListingsViewModel() {
    return new GroupedListingsViewModel();
  }

  private abstract static class InstanceHolder {
    static final GroupedListingsViewModelFactory INSTANCE = new GroupedListingsViewModelFactory();
  }
}
