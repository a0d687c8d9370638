package injection;

import app.injection.ActivityInjectors;
import app.injection.AppComponent;

/**
 * The entry point App builds its component through. The component itself is generated in
 * ActivityInjectors; builder() hands back its builder.
 */
public final class DaggerAppComponent {
    private DaggerAppComponent() {
    }

    public static AppComponent.Builder builder() {
        return ActivityInjectors.builder();
    }
}
