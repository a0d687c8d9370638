package app.subcomponents;

import com.seltazo.view.impl.result.ListingWhatsappContactDialogFragment;

import dagger.MembersInjector;
import dagger.android.AndroidInjector;

/**
 * Members injector contract for ListingWhatsappContactDialogFragment. The injector
 * ActivityInjectors builds implements injectMembers; inject, which the dispatching injector calls,
 * hands the instance on to it.
 */
public interface ListingWhatsappContactMembersInjector
        extends MembersInjector<ListingWhatsappContactDialogFragment>,
        AndroidInjector<ListingWhatsappContactDialogFragment> {

    @Override
    default void inject(ListingWhatsappContactDialogFragment instance) {
        injectMembers(instance);
    }

    interface Factory extends AndroidInjector.Factory<ListingWhatsappContactDialogFragment> {
        @Override
        ListingWhatsappContactMembersInjector create(ListingWhatsappContactDialogFragment instance);
    }
}
