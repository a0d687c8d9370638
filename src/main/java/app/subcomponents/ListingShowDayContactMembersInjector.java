package app.subcomponents;

import com.seltazo.view.impl.result.ListingShowDayContactDialogFragment;

import dagger.MembersInjector;
import dagger.android.AndroidInjector;

/**
 * Members injector contract for ListingShowDayContactDialogFragment. The injector ActivityInjectors
 * builds implements injectMembers; inject, which the dispatching injector calls, hands the instance
 * on to it.
 */
public interface ListingShowDayContactMembersInjector
        extends MembersInjector<ListingShowDayContactDialogFragment>,
        AndroidInjector<ListingShowDayContactDialogFragment> {

    @Override
    default void inject(ListingShowDayContactDialogFragment instance) {
        injectMembers(instance);
    }

    interface Factory extends AndroidInjector.Factory<ListingShowDayContactDialogFragment> {
        @Override
        ListingShowDayContactMembersInjector create(ListingShowDayContactDialogFragment instance);
    }
}
