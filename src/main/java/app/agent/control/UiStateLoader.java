package app.agent.control;

import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import adb.wireless.discovery.PrivilegedManager;
import adb.wireless.discovery.PrivilegedState;
import app.agent.enhanced.EnhancedState;
import dev.telderio.companion.ControlAccessibilityService;
import dev.telderio.companion.ControlConnectionService;
import dev.telderio.companion.MainActivity;
import dev.telderio.companion.PlaybackNotificationListenerService;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

// Loads the UiState from the preferences, the system settings and the services into the screen's state.
public final class UiStateLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;
    public I.c0_2 state;

    public UiStateLoader(MainActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        UiStateLoader loader = new UiStateLoader(this.activity, continuation);
        loader.state = (I.c0_2) value;
        return loader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        this.state.setValue(load(this.activity));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UiStateLoader loader = (UiStateLoader) create(obj, (Continuation) obj2);
        return loader.invokeSuspend(Unit.INSTANCE);
    }

    public static UiState load(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("telderio", Context.MODE_PRIVATE);
        PairingConfig pairing = ControlSupportKt.loadPairingConfig(context);
        boolean listenerGranted = enabledIn(context, "enabled_notification_listeners", PlaybackNotificationListenerService.class);
        boolean listenerConnected = PlaybackNotificationListenerService.connected;
        boolean accessibilityGranted = enabledIn(context, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES, ControlAccessibilityService.class);
        ControlUiState control = new ControlUiState(
                prefs.getBoolean("runtime_enabled", true),
                ControlConnectionService.connectionState,
                prefs.getString("host_endpoint", "ws://127.0.0.1:8765/device"),
                pairing == null ? null : pairing.relay,
                prefs.getString("identity_fingerprint", null),
                pairing == null ? null : pairing.hostName,
                pairing == null || pairing.hostKey == null ? null : AgentSupport.fingerprint(pairing.hostKey),
                prefs.getBoolean("notifications_enabled", false), listenerGranted, listenerConnected,
                prefs.getBoolean("playback_enabled", false), listenerGranted, listenerConnected,
                PlaybackNotificationListenerService.currentTitle(context),
                prefs.getBoolean("accessibility_enabled", false), accessibilityGranted, ControlAccessibilityService.connected,
                EnhancedState.of((PrivilegedState) PrivilegedManager.state.getValue()));
        return new UiState(prefs.getString("theme_mode", "system"), prefs.getBoolean("dynamic_color", true), control);
    }

    /** Whether the system setting key (a list of components) names service. */
    private static boolean enabledIn(Context context, String key, Class<?> service) {
        String enabled = Settings.Secure.getString(context.getContentResolver(), key);
        String name = new ComponentName(context, service).flattenToString();
        if (enabled == null) {
            return false;
        }
        for (String entry : enabled.split(":")) {
            if (name.equals(entry)) {
                return true;
            }
        }
        return false;
    }
}
