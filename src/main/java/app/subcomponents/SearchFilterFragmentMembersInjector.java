package app.subcomponents;

import app.search2.SearchFilterFragment;

import dagger.MembersInjector;
import dagger.android.AndroidInjector;

/**
 * Members injector contract for SearchFilterFragment. The injector ActivityInjectors builds implements
 * injectMembers; inject, which the dispatching injector calls, hands the instance on to it.
 */
public interface SearchFilterFragmentMembersInjector
        extends MembersInjector<Object>,
        AndroidInjector<Object> {

    @Override
    default void inject(Object instance) {
        injectMembers(instance);
    }

    interface Factory extends SearchFilterFragmentSubcomponentContract.Factory {
        SearchFilterFragmentMembersInjector create(SearchFilterFragment instance);

        @Override
        default AndroidInjector<Object> create(Object instance) {
            return create((SearchFilterFragment) instance);
        }
    }
}
