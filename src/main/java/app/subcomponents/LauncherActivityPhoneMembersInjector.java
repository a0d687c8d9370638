package app.subcomponents;

import com.seltazo.view.impl.LauncherActivityPhone;

/**
 * Members injector contract for LauncherActivityPhone, as the subcomponent its factory creates. The injector
 * ActivityInjectors builds implements inject(LauncherActivityPhone); inject(Object), which the dispatching
 * injector calls, hands the instance on to it.
 */
public interface LauncherActivityPhoneMembersInjector extends LauncherActivityPhoneSubcomponentContract {

    void inject(LauncherActivityPhone instance);

    @Override
    default void inject(Object instance) {
        inject((LauncherActivityPhone) instance);
    }
}
