/*
 * Factory for FavouritesViewModel. create() always yields the single instance in InstanceHolder,
 * and get() delegates to newFavouritesViewModel(), so no view model is reused between calls.
 */
package viewmodel;

import app.viewmodel.FavouritesViewModel;

import dagger.internal.Factory;

public final class FavouritesViewModelFactory implements Factory<FavouritesViewModel> {
  @Override
  public FavouritesViewModel get() {
    return FavouritesViewModelFactory.newFavouritesViewModel();
  }

  public static FavouritesViewModelFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FavouritesViewModel newFavouritesViewModel() {
    return new FavouritesViewModel();
  }

  private abstract static class InstanceHolder {
    static final FavouritesViewModelFactory INSTANCE = new FavouritesViewModelFactory();
  }
}
