package app.subcomponents;

import dagger.android.AndroidInjector;

/**
 * Subcomponent contract for TabAreaSearchActivity. The injector ActivityInjectors builds for it
 * implements this contract, and the app component's injector map holds its Factory.
 */
public interface TabAreaSearchActivitySubcomponentContract extends AndroidInjector<Object> {

    interface Factory extends AndroidInjector.Factory<Object> {
    }

    interface TabAreaSearchActivitySubcomponentFactoryContract extends Factory {
    }
}
