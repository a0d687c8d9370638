package app.subcomponents;

import app.search2.DevelopmentSearchFragment;

import dagger.MembersInjector;
import dagger.android.AndroidInjector;

/**
 * Members injector contract for DevelopmentSearchFragment. The injector ActivityInjectors builds implements
 * injectMembers; inject, which the dispatching injector calls, hands the instance on to it.
 */
public interface DevelopmentSearchFragmentMembersInjector
        extends MembersInjector<Object>,
        AndroidInjector<Object> {

    @Override
    default void inject(Object instance) {
        injectMembers(instance);
    }

    interface Factory extends DevelopmentSearchFragmentSubcomponentContract.Factory {
        DevelopmentSearchFragmentMembersInjector create(DevelopmentSearchFragment instance);

        @Override
        default AndroidInjector<Object> create(Object instance) {
            return create((DevelopmentSearchFragment) instance);
        }
    }
}
