package app.subcomponents;

import com.seltazo.view.impl.GroupedListingsFragment;

import dagger.MembersInjector;
import dagger.android.AndroidInjector;

/**
 * Members injector contract for GroupedListingsFragment. The injector ActivityInjectors builds implements
 * injectMembers; inject, which the dispatching injector calls, hands the instance on to it.
 */
public interface GroupedListingsMembersInjector
        extends MembersInjector<Object>,
        AndroidInjector<Object> {

    @Override
    default void inject(Object instance) {
        injectMembers(instance);
    }

    interface Factory extends AndroidInjector.Factory<Object> {
        GroupedListingsMembersInjector create(GroupedListingsFragment instance);

        @Override
        default AndroidInjector<Object> create(Object instance) {
            return create((GroupedListingsFragment) instance);
        }
    }
}
