/*
 * Supplies SavedSearchesViewModel to injection: get() constructs a new view model per call, and
 * create() returns the one factory from InstanceHolder.
 */
package viewmodel;

import app.viewmodel.SavedSearchesViewModel;

import dagger.internal.Factory;

public final class SavedSearchesViewModelFactory implements Factory<SavedSearchesViewModel> {
  @Override
  public SavedSearchesViewModel get() {
    return SavedSearchesViewModelFactory.newSavedSearchesViewModel();
  }

  public static SavedSearchesViewModelFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SavedSearchesViewModel newSavedSearchesViewModel() {
    return new SavedSearchesViewModel();
  }

  /**
   * The holder's class initialization runs once, on the first create(), so the factory is lazy.
   */
  private abstract static class InstanceHolder {
    static final SavedSearchesViewModelFactory INSTANCE = new SavedSearchesViewModelFactory();
  }
}
