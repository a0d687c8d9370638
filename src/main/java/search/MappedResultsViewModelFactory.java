/*
 * Provides MappedResultsViewModel: create() returns the single factory in InstanceHolder, and each
 * get() constructs a new view model directly, with no static helper in between.
 */
package search;

import viewmodels.MappedResultsViewModel;

import dagger.internal.Factory;

public final class MappedResultsViewModelFactory implements Factory<MappedResultsViewModel> {
  @Override
  public MappedResultsViewModel get() {
    return new MappedResultsViewModel();
  }

  public static MappedResultsViewModelFactory create() {
    return InstanceHolder.INSTANCE;
  }

  private abstract static class InstanceHolder {
    static final MappedResultsViewModelFactory INSTANCE = new MappedResultsViewModelFactory();
  }
}
