package app.subcomponents;

import com.seltazo.view.impl.result.ListingShowDayMessageFragment;

import dagger.MembersInjector;
import dagger.android.AndroidInjector;

/**
 * Members injector contract for ListingShowDayMessageFragment. The injector ActivityInjectors
 * builds implements injectMembers; inject, which the dispatching injector calls, hands the instance
 * on to it.
 */
public interface ListingShowDayMessageMembersInjector
        extends MembersInjector<ListingShowDayMessageFragment>,
        AndroidInjector<ListingShowDayMessageFragment> {

    @Override
    default void inject(ListingShowDayMessageFragment instance) {
        injectMembers(instance);
    }

    interface Factory extends AndroidInjector.Factory<ListingShowDayMessageFragment> {
        @Override
        ListingShowDayMessageMembersInjector create(ListingShowDayMessageFragment instance);
    }
}
