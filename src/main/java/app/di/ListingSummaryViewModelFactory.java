/*
 * Dagger provider for ListingSummaryViewModel. create() hands out one shared factory, built lazily
 * through the holder class on first use, and each get() returns a new view model from the
 * argument-free static provide method.
 */
package app.di;

import dagger.internal.Factory;

public final class ListingSummaryViewModelFactory implements Factory<ListingSummaryViewModel> {

    private abstract static class InstanceHolder {
        static final ListingSummaryViewModelFactory INSTANCE = new ListingSummaryViewModelFactory();
    }

    public static ListingSummaryViewModelFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static ListingSummaryViewModel provideListingSummaryViewModel() {
        return new ListingSummaryViewModel();
    }

    @Override
    public ListingSummaryViewModel get() {
        return provideListingSummaryViewModel();
    }
}
