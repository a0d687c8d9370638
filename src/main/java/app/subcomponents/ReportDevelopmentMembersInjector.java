package app.subcomponents;

import com.seltazo.view.impl.ReportDevelopmentFragment;

import dagger.MembersInjector;
import dagger.android.AndroidInjector;

/**
 * Members injector contract for ReportDevelopmentFragment. The injector ActivityInjectors builds
 * implements injectMembers; inject, which the dispatching injector calls, hands the instance on to
 * it.
 */
public interface ReportDevelopmentMembersInjector
        extends MembersInjector<ReportDevelopmentFragment>,
        AndroidInjector<ReportDevelopmentFragment> {

    @Override
    default void inject(ReportDevelopmentFragment instance) {
        injectMembers(instance);
    }

    interface Factory extends AndroidInjector.Factory<ReportDevelopmentFragment> {
        @Override
        ReportDevelopmentMembersInjector create(ReportDevelopmentFragment instance);
    }
}
