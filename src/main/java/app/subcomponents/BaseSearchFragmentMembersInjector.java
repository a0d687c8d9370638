package app.subcomponents;

import app.search2.BaseSearchFragment;

import dagger.MembersInjector;
import dagger.android.AndroidInjector;

/**
 * Members injector contract for BaseSearchFragment. The injector ActivityInjectors builds implements
 * injectMembers; inject, which the dispatching injector calls, hands the instance on to it.
 */
public interface BaseSearchFragmentMembersInjector
        extends MembersInjector<Object>,
        AndroidInjector<Object> {

    @Override
    default void inject(Object instance) {
        injectMembers(instance);
    }

    interface Factory extends BaseSearchFragmentSubcomponentContract.Factory {
        BaseSearchFragmentMembersInjector create(BaseSearchFragment instance);

        @Override
        default AndroidInjector<Object> create(Object instance) {
            return create((BaseSearchFragment) instance);
        }
    }
}
