package app.subcomponents;

import com.seltazo.view.impl.ListingContainerFragment;

import dagger.MembersInjector;
import dagger.android.AndroidInjector;

/**
 * Members injector contract for ListingContainerFragment. The injector ActivityInjectors builds implements
 * injectMembers; inject, which the dispatching injector calls, hands the instance on to it.
 */
public interface ListingContainerFragmentMembersInjector
        extends MembersInjector<Object>,
        AndroidInjector<Object> {

    @Override
    default void inject(Object instance) {
        injectMembers(instance);
    }

    interface Factory extends ListingContainerFragmentSubcomponentContract.Factory {
        ListingContainerFragmentMembersInjector create(ListingContainerFragment instance);

        @Override
        default AndroidInjector<Object> create(Object instance) {
            return create((ListingContainerFragment) instance);
        }
    }
}
