package app.subcomponents;

import com.seltazo.view.impl.ProfileActivity;

/**
 * Members injector contract for ProfileActivity, as the subcomponent its factory creates. The injector
 * ActivityInjectors builds implements inject(ProfileActivity); inject(Object), which the dispatching
 * injector calls, hands the instance on to it.
 */
public interface ProfileActivityMembersInjector extends ProfileActivitySubcomponentContract {

    void inject(ProfileActivity instance);

    @Override
    default void inject(Object instance) {
        inject((ProfileActivity) instance);
    }
}
