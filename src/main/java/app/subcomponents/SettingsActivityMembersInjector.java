package app.subcomponents;

import com.seltazo.view.impl.SettingsActivity;

/**
 * Members injector contract for SettingsActivity, as the subcomponent its factory creates. The injector
 * ActivityInjectors builds implements inject(SettingsActivity); inject(Object), which the dispatching
 * injector calls, hands the instance on to it.
 */
public interface SettingsActivityMembersInjector extends SettingsActivitySubcomponentContract {

    void inject(SettingsActivity instance);

    @Override
    default void inject(Object instance) {
        inject((SettingsActivity) instance);
    }
}
