package app.subcomponents;

import app.search2.SearchTabFragment;

import dagger.MembersInjector;
import dagger.android.AndroidInjector;

/**
 * Members injector contract for SearchTabFragment. The injector ActivityInjectors builds implements
 * injectMembers; inject, which the dispatching injector calls, hands the instance on to it.
 */
public interface SearchTabFragmentMembersInjector
        extends MembersInjector<Object>,
        AndroidInjector<Object> {

    @Override
    default void inject(Object instance) {
        injectMembers(instance);
    }

    interface Factory extends SearchTabFragmentSubcomponentContract.Factory {
        SearchTabFragmentMembersInjector create(SearchTabFragment instance);

        @Override
        default AndroidInjector<Object> create(Object instance) {
            return create((SearchTabFragment) instance);
        }
    }
}
