package app.subcomponents;

import dagger.android.AndroidInjector;

/**
 * Subcomponent contract for MapOverlayFragment. The injector ActivityInjectors builds for it
 * implements this contract, and the app component's injector map holds its Factory.
 */
public interface MapOverlayFragmentSubcomponentContract extends AndroidInjector<Object> {

    interface Factory extends AndroidInjector.Factory<Object> {
    }

    interface MapOverlayFragmentSubcomponentFactoryContract extends Factory {
    }
}
