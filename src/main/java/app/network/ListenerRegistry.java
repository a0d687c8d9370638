package app.network;

import com.google.android.play.core.integrity.StandardIntegrityManager.StandardIntegrityTokenProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface ListenerRegistry {
    abstract class ListenerRegistryDefaults {
        // Applies the default value 0 for the third argument when bit 4 of the mask is set.
        public static void attach(ListenerRegistry listenerRegistry, Function1 onSuccess, Function1 onError, int attempt, int mask, Object marker) {
            // A non-null marker means a super call, which cannot carry default arguments here, so
            // it is rejected.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: requestIntegrityTokenAsync");
            }
            // Example: mask 4 passes 0 whatever attempt is; mask 0 passes attempt through.
            listenerRegistry.attach(onSuccess, onError, (mask & 4) != 0 ? 0 : attempt);
        }
    }

    void attach(Function1<String, Unit> onSuccess, Function1<Throwable, Unit> onError, int attempt);

    void detach(Function1<StandardIntegrityTokenProvider, Unit> onSuccess, Function1<Throwable, Unit> onError);
}
