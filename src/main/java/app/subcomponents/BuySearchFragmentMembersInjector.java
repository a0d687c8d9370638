package app.subcomponents;

import app.search2.BuySearchFragment;

import dagger.MembersInjector;
import dagger.android.AndroidInjector;

/**
 * Members injector contract for BuySearchFragment. The injector ActivityInjectors builds implements
 * injectMembers; inject, which the dispatching injector calls, hands the instance on to it.
 */
public interface BuySearchFragmentMembersInjector
        extends MembersInjector<Object>,
        AndroidInjector<Object> {

    @Override
    default void inject(Object instance) {
        injectMembers(instance);
    }

    interface Factory extends BuySearchFragmentSubcomponentContract.Factory {
        BuySearchFragmentMembersInjector create(BuySearchFragment instance);

        @Override
        default AndroidInjector<Object> create(Object instance) {
            return create((BuySearchFragment) instance);
        }
    }
}
