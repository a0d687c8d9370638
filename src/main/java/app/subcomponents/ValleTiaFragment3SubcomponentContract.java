package app.subcomponents;

import dagger.android.AndroidInjector;

/**
 * Subcomponent contract for ValleTiaFragment3. The injector ActivityInjectors builds for it
 * implements this contract, and the app component's injector map holds its Factory.
 */
public interface ValleTiaFragment3SubcomponentContract extends AndroidInjector<Object> {

    interface Factory extends AndroidInjector.Factory<Object> {
    }

    interface ValleTiaFragment3SubcomponentFactoryContract extends Factory {
    }
}
