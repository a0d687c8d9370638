package app.network;

import com.google.android.play.core.integrity.StandardIntegrityManager.StandardIntegrityTokenProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface ListenerRegistry {
    abstract class ListenerRegistryDefaults {
        // Applies the default value 0 for the third argument when bit 4 of the mask is set.
        public static void attach(ListenerRegistry listenerRegistry, Function1 valueCallback, Function1 valueCallback2, int i, int mask, Object marker) {
            // A non-null marker means a super call, which cannot carry default arguments here, so
            // it is rejected.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: requestIntegrityTokenAsync");
            }
            // Example: mask 4 passes 0 whatever i is; mask 0 passes i through.
            listenerRegistry.attach(valueCallback, valueCallback2, (mask & 4) != 0 ? 0 : i);
        }
    }

    void attach(Function1<String, Unit> valueCallback, Function1<Throwable, Unit> valueCallback2, int i);

    void detach(Function1<StandardIntegrityTokenProvider, Unit> valueCallback, Function1<Throwable, Unit> valueCallback2);
}
