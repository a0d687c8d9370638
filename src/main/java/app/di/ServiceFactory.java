package app.di;

import dagger.internal.Factory;

public final class ServiceFactory implements Factory<ListingDetailsViewModel> {

    /**
     * Lazy singleton through a holder class; the JVM builds INSTANCE once, on the first create().
     */
    private abstract static class InstanceHolder {
        static final ServiceFactory INSTANCE = new ServiceFactory();
    }

    public static ServiceFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static ListingDetailsViewModel provideListingDetailViewModel() {
        return new ListingDetailsViewModel();
    }

    @Override
    public ListingDetailsViewModel get() {
        // A new ListingDetailsViewModel per call; nothing is reused between calls.
        return provideListingDetailViewModel();
    }
}
