package app.subcomponents;

import com.seltazo.view.impl.ListingFragment;

import dagger.MembersInjector;
import dagger.android.AndroidInjector;

/**
 * Members injector contract for ListingFragment. The injector ActivityInjectors builds implements
 * injectMembers; inject, which the dispatching injector calls, hands the instance on to it.
 */
public interface ListingMembersInjector
        extends MembersInjector<Object>,
        AndroidInjector<Object> {

    @Override
    default void inject(Object instance) {
        injectMembers(instance);
    }

    interface Factory extends AndroidInjector.Factory<Object> {
        ListingMembersInjector create(ListingFragment instance);

        @Override
        default AndroidInjector<Object> create(Object instance) {
            return create((ListingFragment) instance);
        }
    }
}
