package app.subcomponents;

import com.seltazo.view.impl.ReportListingMoreInformationFragment;

import dagger.MembersInjector;
import dagger.android.AndroidInjector;

/**
 * Members injector contract for ReportListingMoreInformationFragment. The injector
 * ActivityInjectors builds implements injectMembers; inject, which the dispatching injector calls,
 * hands the instance on to it.
 */
public interface ReportListingMembersInjector
        extends MembersInjector<ReportListingMoreInformationFragment>,
        AndroidInjector<ReportListingMoreInformationFragment> {

    @Override
    default void inject(ReportListingMoreInformationFragment instance) {
        injectMembers(instance);
    }

    interface Factory extends AndroidInjector.Factory<ReportListingMoreInformationFragment> {
        @Override
        ReportListingMembersInjector create(ReportListingMoreInformationFragment instance);
    }
}
