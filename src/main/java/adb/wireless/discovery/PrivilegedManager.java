package adb.wireless.discovery;

import android.content.Context;

import dev.telderio.companion.privileged.BootstrapService;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** Enhanced mode's shared state: the worker, its handshake and the published state. */
public final class PrivilegedManager {
    public static final MutableStateFlow state = StateFlowKt.MutableStateFlow(new PrivilegedState(WorkerState.OFF, null, null));
    public static volatile String handshakeToken;
    public static volatile PrivilegedWorker workerBinder;
    public static volatile String instanceId;
    public static final Map<String, Object> leases = new ConcurrentHashMap<>();

    private PrivilegedManager() {
    }

    /** Ends a bootstrap in progress by closing the socket it waits on. */
    public static void stopBootstrap() {
        java.io.Closeable step = BootstrapService.step;
        try {
            if (step != null) {
                step.close();
            }
        } catch (java.io.IOException ignored) {
            // already closed
        }
    }

    public static void publishState(Context context, PrivilegedState newState) {
        state.setValue(newState);
        dev.telderio.companion.MainActivity.refreshShown();
    }
}
