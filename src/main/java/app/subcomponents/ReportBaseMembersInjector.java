package app.subcomponents;

import com.seltazo.view.impl.ReportBaseFragment;

import dagger.MembersInjector;
import dagger.android.AndroidInjector;

/**
 * Members injector contract for ReportBaseFragment. The injector ActivityInjectors builds implements
 * injectMembers; inject, which the dispatching injector calls, hands the instance on to it.
 */
public interface ReportBaseMembersInjector
        extends MembersInjector<Object>,
        AndroidInjector<Object> {

    @Override
    default void inject(Object instance) {
        injectMembers(instance);
    }

    interface Factory extends AndroidInjector.Factory<Object> {
        ReportBaseMembersInjector create(ReportBaseFragment instance);

        @Override
        default AndroidInjector<Object> create(Object instance) {
            return create((ReportBaseFragment) instance);
        }
    }
}
