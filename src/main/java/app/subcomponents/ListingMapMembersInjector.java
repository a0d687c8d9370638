package app.subcomponents;

import dagger.MembersInjector;

/**
 * Members injector contract for ListingMapFragment, as the subcomponent its factory creates. The injector
 * ActivityInjectors builds implements injectMembers; inject, which the dispatching injector calls,
 * hands the instance on to it.
 */
public interface ListingMapMembersInjector
        extends MembersInjector<Object>,
        ListingMapFragmentSubcomponentContract {

    @Override
    default void inject(Object instance) {
        injectMembers(instance);
    }
}
