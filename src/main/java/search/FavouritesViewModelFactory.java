/*
 * Serves as a Dagger factory for FavouritesViewModel: get and newFavouritesViewModel each build a
 * new instance with no arguments. create always returns one shared factory.
 */
package search;

import app.search3.FavouritesViewModel;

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

  /**
   * The JVM initialises this holder only when create first reads INSTANCE.
   */
  private abstract static class InstanceHolder {
    static final FavouritesViewModelFactory INSTANCE = new FavouritesViewModelFactory();
  }
}
