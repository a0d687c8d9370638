package app.subcomponents;

import dagger.android.AndroidInjector;

/**
 * Subcomponent contract for TabProfileActivity. The injector ActivityInjectors builds for it
 * implements this contract, and the app component's injector map holds its Factory.
 */
public interface TabProfileActivitySubcomponentContract extends AndroidInjector<Object> {

    interface Factory extends AndroidInjector.Factory<Object> {
    }

    interface TabProfileActivitySubcomponentFactoryContract extends Factory {
    }
}
