package app.subcomponents;

import com.seltazo.view.impl.TabProfileActivity;

/**
 * Members injector contract for TabProfileActivity, as the subcomponent its factory creates. The injector
 * ActivityInjectors builds implements inject(TabProfileActivity); inject(Object), which the dispatching
 * injector calls, hands the instance on to it.
 */
public interface TabProfileActivityMembersInjector extends TabProfileActivitySubcomponentContract {

    void inject(TabProfileActivity instance);

    @Override
    default void inject(Object instance) {
        inject((TabProfileActivity) instance);
    }
}
