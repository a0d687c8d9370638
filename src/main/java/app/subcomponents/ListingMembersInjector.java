package app.subcomponents;

import com.seltazo.view.impl.ListingFragment;

import dagger.MembersInjector;
import dagger.android.AndroidInjector;

/**
 * Members injector contract for ListingFragment. The injector ActivityInjectors builds implements
 * injectMembers; inject, which the dispatching injector calls, hands the instance on to it.
 */
public interface ListingMembersInjector
        extends MembersInjector<ListingFragment>,
        AndroidInjector<ListingFragment> {

    @Override
    default void inject(ListingFragment instance) {
        injectMembers(instance);
    }

    interface Factory extends AndroidInjector.Factory<ListingFragment> {
        @Override
        ListingMembersInjector create(ListingFragment instance);
    }
}
