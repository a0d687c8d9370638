package app.subcomponents;

import com.seltazo.view.impl.AgencyDetailFragment;

import dagger.MembersInjector;
import dagger.android.AndroidInjector;

/**
 * Members injector contract for AgencyDetailFragment. The injector ActivityInjectors builds implements
 * injectMembers; inject, which the dispatching injector calls, hands the instance on to it.
 */
public interface AgencyDetailFragmentMembersInjector
        extends MembersInjector<Object>,
        AndroidInjector<Object> {

    @Override
    default void inject(Object instance) {
        injectMembers(instance);
    }

    interface Factory extends AgencyDetailFragmentSubcomponentContract.Factory {
        AgencyDetailFragmentMembersInjector create(AgencyDetailFragment instance);

        @Override
        default AndroidInjector<Object> create(Object instance) {
            return create((AgencyDetailFragment) instance);
        }
    }
}
