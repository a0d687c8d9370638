package app.subcomponents;

import com.seltazo.view.impl.ReportBaseFragment;

import dagger.MembersInjector;
import dagger.android.AndroidInjector;

/**
 * Members injector contract for ReportBaseFragment. The injector ActivityInjectors builds
 * implements injectMembers; inject, which the dispatching injector calls, hands the instance on to
 * it.
 */
public interface ReportBaseMembersInjector
        extends MembersInjector<ReportBaseFragment>,
        AndroidInjector<ReportBaseFragment> {

    @Override
    default void inject(ReportBaseFragment instance) {
        injectMembers(instance);
    }

    interface Factory extends AndroidInjector.Factory<ReportBaseFragment> {
        @Override
        ReportBaseMembersInjector create(ReportBaseFragment instance);
    }
}
