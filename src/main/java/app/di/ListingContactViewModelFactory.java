/*
 * Dagger provider for ListingContactViewModel. create() hands out one shared factory, built lazily
 * through the holder class on first use, and each get() returns a new view model from the
 * argument-free static provide method.
 */
package app.di;

import dagger.internal.Factory;

public final class ListingContactViewModelFactory implements Factory<ListingContactViewModel> {

    private abstract static class InstanceHolder {
        static final ListingContactViewModelFactory INSTANCE = new ListingContactViewModelFactory();
    }

    public static ListingContactViewModelFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static ListingContactViewModel provideListingContactViewModel() {
        return new ListingContactViewModel();
    }

    @Override
    public ListingContactViewModel get() {
        return provideListingContactViewModel();
    }
}
