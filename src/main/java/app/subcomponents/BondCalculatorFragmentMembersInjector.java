package app.subcomponents;

import dagger.MembersInjector;

/**
 * Members injector contract for ListingValleTiaFragment, as the subcomponent its factory creates. The injector
 * ActivityInjectors builds implements injectMembers; inject, which the dispatching injector calls,
 * hands the instance on to it.
 */
public interface BondCalculatorFragmentMembersInjector
        extends MembersInjector<Object>,
        ListingValleTiaFragmentSubcomponentContract {

    @Override
    default void inject(Object instance) {
        injectMembers(instance);
    }
}
