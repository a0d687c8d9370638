package app.di;

import dagger.internal.Factory;

public final class ConfigFactory implements Factory<ListingSummaryViewModel> {

    /**
     * The holder class defers creating INSTANCE until create() is called; class initialization
     * guarantees one instance.
     */
    private abstract static class InstanceHolder {
        static final ConfigFactory INSTANCE = new ConfigFactory();
    }

    public static ConfigFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static ListingSummaryViewModel provideListingSummaryViewModel() {
        return new ListingSummaryViewModel();
    }

    @Override
    public ListingSummaryViewModel get() {
        // Each call constructs a new ListingSummaryViewModel; the factory holds no state.
        return provideListingSummaryViewModel();
    }
}
