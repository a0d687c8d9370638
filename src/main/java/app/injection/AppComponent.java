package app.injection;

import android.app.Application;

import com.seltazo.App;

/**
 * The application component. ActivityInjectors.builder() returns its Builder, AppComponentImpl
 * implements it, and App builds it at start and injects itself through it.
 */
public interface AppComponent {

    void inject(App app);

    interface Builder {

        Builder create(Application application);

        AppComponent build();
    }
}
