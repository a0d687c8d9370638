package app.subcomponents;

import dagger.android.AndroidInjector;

/**
 * Subcomponent contract for ValleTiaFragment2. The injector ActivityInjectors builds for it
 * implements this contract, and the app component's injector map holds its Factory.
 */
public interface ValleTiaFragment2SubcomponentContract extends AndroidInjector<Object> {

    interface Factory extends AndroidInjector.Factory<Object> {
    }

    interface ValleTiaFragment2SubcomponentFactoryContract extends Factory {
    }
}
