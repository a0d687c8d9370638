package search;

import viewmodels.MapOverlayViewModel;

import dagger.internal.Factory;

/**
 * Keeps one shared factory, but each get() builds a separate view model for the favourites map.
 */
public final class MapOverlayViewModelFactory implements Factory<MapOverlayViewModel> {
  @Override
  public MapOverlayViewModel get() {
    return new MapOverlayViewModel();
  }

  public static MapOverlayViewModelFactory create() {
    return InstanceHolder.INSTANCE;
  }

  private abstract static class InstanceHolder {
    static final MapOverlayViewModelFactory INSTANCE = new MapOverlayViewModelFactory();
  }
}
