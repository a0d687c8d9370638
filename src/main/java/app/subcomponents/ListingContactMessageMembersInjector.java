package app.subcomponents;

import com.seltazo.view.impl.result.ListingContactMessageDialogFragment;

import dagger.MembersInjector;
import dagger.android.AndroidInjector;

/**
 * Members injector contract for ListingContactMessageDialogFragment. The injector ActivityInjectors
 * builds implements injectMembers; inject, which the dispatching injector calls, hands the instance
 * on to it.
 */
public interface ListingContactMessageMembersInjector
        extends MembersInjector<ListingContactMessageDialogFragment>,
        AndroidInjector<ListingContactMessageDialogFragment> {

    @Override
    default void inject(ListingContactMessageDialogFragment instance) {
        injectMembers(instance);
    }

    interface Factory extends AndroidInjector.Factory<ListingContactMessageDialogFragment> {
        @Override
        ListingContactMessageMembersInjector create(ListingContactMessageDialogFragment instance);
    }
}
