package app.subcomponents;

import com.seltazo.view.impl.result.WhatsAppContactDialogFragment;

import dagger.MembersInjector;
import dagger.android.AndroidInjector;

/**
 * Members injector contract for WhatsAppContactDialogFragment. The injector ActivityInjectors
 * builds implements injectMembers; inject, which the dispatching injector calls, hands the instance
 * on to it.
 */
public interface SearchResultMembersInjector
        extends MembersInjector<WhatsAppContactDialogFragment>,
        AndroidInjector<WhatsAppContactDialogFragment> {

    @Override
    default void inject(WhatsAppContactDialogFragment instance) {
        injectMembers(instance);
    }

    interface Factory extends AndroidInjector.Factory<WhatsAppContactDialogFragment> {
        @Override
        SearchResultMembersInjector create(WhatsAppContactDialogFragment instance);
    }
}
