package app.subcomponents;

import com.seltazo.view.impl.GroupedListingsFragment;

import dagger.MembersInjector;
import dagger.android.AndroidInjector;

/**
 * Members injector contract for GroupedListingsFragment. The injector ActivityInjectors builds
 * implements injectMembers; inject, which the dispatching injector calls, hands the instance on to
 * it.
 */
public interface GroupedListingsMembersInjector
        extends MembersInjector<GroupedListingsFragment>,
        AndroidInjector<GroupedListingsFragment> {

    @Override
    default void inject(GroupedListingsFragment instance) {
        injectMembers(instance);
    }

    interface Factory extends AndroidInjector.Factory<GroupedListingsFragment> {
        @Override
        GroupedListingsMembersInjector create(GroupedListingsFragment instance);
    }
}
