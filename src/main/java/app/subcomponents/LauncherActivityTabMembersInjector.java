package app.subcomponents;

import com.seltazo.view.impl.LauncherActivityTab;

/**
 * Members injector contract for LauncherActivityTab, as the subcomponent its factory creates. The injector
 * ActivityInjectors builds implements inject(LauncherActivityTab); inject(Object), which the dispatching
 * injector calls, hands the instance on to it.
 */
public interface LauncherActivityTabMembersInjector extends LauncherActivityTabSubcomponentContract {

    void inject(LauncherActivityTab instance);

    @Override
    default void inject(Object instance) {
        inject((LauncherActivityTab) instance);
    }
}
