/*
 * Supplies app.viewmodel.HomeViewModel. create() returns one shared factory from its holder class,
 * while get() and newHomeViewModel() build a new view model for every request.
 */
package viewmodel;

import app.viewmodel.HomeViewModel;

import dagger.internal.Factory;

public final class HomeViewModelFactory implements Factory<HomeViewModel> {
  @Override
  public HomeViewModel get() {
    return HomeViewModelFactory.newHomeViewModel();
  }

  public static HomeViewModelFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HomeViewModel newHomeViewModel() {
    return new HomeViewModel();
  }

  private abstract static class InstanceHolder {
    static final HomeViewModelFactory INSTANCE = new HomeViewModelFactory();
  }
}
