/*
 * Dagger provider for ListingDetailsViewModel. create() hands out one shared factory, built lazily
 * through the holder class on first use, and each get() returns a new view model from the
 * argument-free static provide method.
 */
package app.di;

import dagger.internal.Factory;

public final class ListingDetailsViewModelFactory implements Factory<ListingDetailsViewModel> {

    private abstract static class InstanceHolder {
        static final ListingDetailsViewModelFactory INSTANCE = new ListingDetailsViewModelFactory();
    }

    public static ListingDetailsViewModelFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static ListingDetailsViewModel provideListingDetailsViewModel() {
        return new ListingDetailsViewModel();
    }

    @Override
    public ListingDetailsViewModel get() {
        return provideListingDetailsViewModel();
    }
}
