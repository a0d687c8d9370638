/*
 * Dagger provider for ListingDetailViewModel. create() returns one shared factory, built lazily
 * through the holder class on first use, and each get() builds a fresh view model through the
 * argument-free static provide method.
 */
package app.di;

import dagger.internal.Factory;

public final class ListingDetailViewModelFactory implements Factory<ListingDetailViewModel> {

    private abstract static class InstanceHolder {
        static final ListingDetailViewModelFactory INSTANCE = new ListingDetailViewModelFactory();
    }

    public static ListingDetailViewModelFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static ListingDetailViewModel provideListingDetailViewModel() {
        return new ListingDetailViewModel();
    }

    @Override
    public ListingDetailViewModel get() {
        return provideListingDetailViewModel();
    }
}
