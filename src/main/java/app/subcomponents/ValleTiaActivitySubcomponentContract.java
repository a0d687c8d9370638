package app.subcomponents;

import dagger.android.AndroidInjector;

/**
 * Subcomponent contract for ValleTiaActivity. The injector ActivityInjectors builds for it
 * implements this contract, and the app component's injector map holds its Factory.
 */
public interface ValleTiaActivitySubcomponentContract extends AndroidInjector<Object> {

    interface Factory extends AndroidInjector.Factory<Object> {
    }

    interface ValleTiaActivitySubcomponentFactoryContract extends Factory {
    }
}
