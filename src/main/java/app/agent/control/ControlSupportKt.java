package app.agent.control;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

import app.agent.enhanced.EnhancedStage;
import dev.telderio.companion.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import material.AppColors;
import material.AppTypography;
import material.ColorsLocal;
import material.Texts;
import material.TypographyLocal;
import material.Widgets;
import runtime.Composer;
import text.TextStyle;

/** The screen's building blocks, its state labels and the stored pairing. */
public final class ControlSupportKt {
    private ControlSupportKt() {
    }

    // ── Building blocks ──────────────────────────────────────────────────────

    /** A card with a bold title over its content (drawn with a section receiver). */
    public static void sectionCard(String title, Function3 content, Composer composer, int changed) {
        Widgets.card(composer, () -> {
            text(title, typography(composer).g, 0L, composer);
            content.invoke(r.v_2.INSTANCE, composer, 0);
        });
    }

    public static void bodyText(String text, Composer composer, int changed) {
        text(text, typography(composer).bodyStyle, 0L, composer);
    }

    /** An icon beside a title and a muted subtitle. */
    public static void iconInfoRow(g0.e_2 icon, String title, String subtitle, Composer composer, int changed) {
        Widgets.row(composer, null, () -> rowBody(icon, title, subtitle, composer));
    }

    /** A titled value; defaults bit 2 keeps the value in the plain font. */
    public static void infoCard(String title, String value, boolean monospace, Composer composer, int changed, int defaults) {
        boolean mono = (defaults & 4) == 0 && monospace;
        Widgets.card(composer, () -> {
            text(title, typography(composer).labelStyle, colors(composer).mutedColor, composer);
            text(value, typography(composer).bodyStyle, 0L, composer);
            if (mono) {
                TextView valueView = (TextView) lastView(composer);
                valueView.setTypeface(Typeface.MONOSPACE);
            }
        });
    }

    /** A row with a switch that hands each change to onToggle; defaults bit 5 keeps it enabled. */
    public static void toggleRow(g0.e_2 icon, String title, String subtitle, boolean checked, Function1 onToggle, boolean enabled,
            Composer composer, int changed, int defaults) {
        boolean on = (defaults & 32) != 0 || enabled;
        Widgets.row(composer, null, () -> {
            rowBody(icon, title, subtitle, composer);
            Widgets.toggle(composer, title, checked, on, onToggle);
        });
    }

    /** A row that calls onClick when tapped. */
    public static void navigationRow(g0.e_2 icon, String title, String subtitle, Function0 onClick, Composer composer, int changed) {
        Widgets.row(composer, onClick, () -> rowBody(icon, title, subtitle, composer));
    }

    /** A card around content (drawn with a group receiver). */
    public static void contentBox(Function3 content, Composer composer, int changed) {
        Widgets.card(composer, () -> content.invoke(r.v_2.INSTANCE, composer, 0));
    }

    /** The capabilities' action button: muted once accessibility is enabled and granted. */
    public static void actionButton(ControlUiState state, Function0 onClick, Composer composer, int changed) {
        SecondaryOption label = state.accessibilityEnabled && state.accessibilityGranted
                ? SecondaryOption.MUTED_TEXT_BUTTON_2131362039 : SecondaryOption.TEXT_BUTTON_2131362039;
        F.x0_2.e(onClick, null, false, null, null, null, label, (I.p_2) composer, 805306368, 510);
    }

    /**
     * The accessibility card: content, the switch and the settings row. Switching on asks first in
     * a dialog whose confirm, cancel and dismiss run their actions and close it.
     */
    public static void accessibilityCard(ControlUiState state, Function1 onToggle, Function0 onOpenSettings, Function3 content,
            Function0 onDismiss, Function0 onConfirm, Function0 onCancel, Composer composer, int changed) {
        I.p_2 c = (I.p_2) composer;
        c.Q(-1442270336);
        I.c0_2 asking = rememberedState(c, false);
        Widgets.card(composer, () -> {
            content.invoke(r.v_2.INSTANCE, composer, 0);
            // Switching on opens the dialog; switching off needs no consent.
            toggleRow(G2.d_2.x(), composer.activity.getString(R.string.accessibility),
                    runtimeLabel(state.runtimeEnabled, state.accessibilityEnabled, state.accessibilityGranted,
                            state.accessibilityConnected, composer),
                    state.accessibilityEnabled, new DialogAction(onToggle, asking, 4), false, composer, 0, 32);
            navigationRow(G2.l_2.M(), composer.activity.getString(R.string.accessibility_settings),
                    composer.activity.getString(state.accessibilityGranted ? R.string.accessibility_granted : R.string.accessibility_not_granted),
                    onOpenSettings, composer, 0);
        });
        if (Boolean.TRUE.equals(asking.getValue())) {
            Widgets.dialog(composer, new DialogAction(onDismiss, asking, 2), () -> {
                bodyText(composer.activity.getString(R.string.accessibility_description), composer, 0);
                Widgets.row(composer, null, () -> {
                    F.x0_2.e(new DialogAction(onCancel, asking, 2), null, false, null, null, null,
                            SecondaryOption.TEXT_BUTTON_2131361811_V16, c, 805306368, 510);
                    new ScreenContent(onConfirm, asking).invoke(c, 0);
                });
            });
        }
        c.p(false);
    }

    /** A state remembered in the composer's next slot, first holding initial. */
    static I.c0_2 rememberedState(I.p_2 composer, Object initial) {
        Object holder = composer.G();
        if (holder == I.l_2.a) {
            holder = I.d_2.H(initial, I.W_2.i);
            composer.Z(holder);
        }
        return (I.c0_2) holder;
    }

    // ── Labels ───────────────────────────────────────────────────────────────

    /** One word for a capability from the runtime switch and its own enabled, granted, connected. */
    public static String runtimeLabel(boolean runtimeEnabled, boolean enabled, boolean granted, boolean connected, Composer composer) {
        if (!enabled) {
            return "Off";
        }
        if (!granted) {
            return "Needs permission";
        }
        if (!runtimeEnabled) {
            return "Paused";
        }
        return connected ? "Active" : "Waiting";
    }

    public static String permissionStateLabel(EnhancedStage stage, Composer composer) {
        switch (stage) {
            case WAITING_FOR_CODE:
                return "Waiting for pairing code";
            case PAIRING:
                return "Pairing";
            case CONNECTING:
                return "Connecting";
            case STARTING:
                return "Starting worker";
            case READY:
                return "Ready";
            case FAILED:
                return "Failed";
            default:
                return "Off";
        }
    }

    public static String connectionStateLabel(ControlUiState state, Composer composer) {
        if (!state.runtimeEnabled) {
            return "Runtime off";
        }
        switch (state.connectionState) {
            case "connected":
                return "Connected";
            case "connecting":
                return "Connecting";
            case "failed":
                return "Connection failed";
            case "disconnected":
                return "Disconnected";
            default:
                return "Not running";
        }
    }

    /** The worker's state, with the failure message when it failed. */
    public static String stateLabel(ControlUiState state, Composer composer) {
        String label = permissionStateLabel(state.enhanced.stage, composer);
        return state.enhanced.message == null ? label : label + ": " + state.enhanced.message;
    }

    /** Starts service in the foreground with its own channel and an ongoing notification. */
    public static void startForeground(android.app.Service service, String channel, int id, int titleRes, int textRes, int type) {
        service.getSystemService(android.app.NotificationManager.class).createNotificationChannel(new android.app.NotificationChannel(
                channel, service.getString(R.string.notification_channel_name), android.app.NotificationManager.IMPORTANCE_LOW));
        service.startForeground(id, new android.app.Notification.Builder(service, channel).setSmallIcon(R.drawable.ic_close)
                .setContentTitle(service.getString(titleRes)).setContentText(service.getString(textRes)).setOngoing(true).build(), type);
    }

    // ── Pairing ──────────────────────────────────────────────────────────────

    public static PairingConfig loadPairingConfig(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("telderio", Context.MODE_PRIVATE);
        String relay = prefs.getString("pairing_relay", null);
        if (relay == null) {
            return null;
        }
        return new PairingConfig(relay, prefs.getString("pairing_source", null), prefs.getString("pairing_relay_token", null),
                prefs.getString("pairing_media_publish_token", null), prefs.getString("pairing_host_key", null),
                prefs.getString("pairing_host_name", null), prefs.getLong("pairing_paired_at", 0L));
    }

    /** Stores the pairing; commit() so that a failure to write throws. */
    public static void savePairing(Context context, PairingConfig pairing) {
        boolean saved = context.getSharedPreferences("telderio", Context.MODE_PRIVATE).edit()
                .putString("pairing_relay", pairing.relay)
                .putString("pairing_source", pairing.source)
                .putString("pairing_relay_token", pairing.relayToken)
                .putString("pairing_media_publish_token", pairing.mediaPublishToken)
                .putString("pairing_host_key", pairing.hostKey)
                .putString("pairing_host_name", pairing.hostName)
                .putLong("pairing_paired_at", pairing.pairedAt)
                .commit();
        if (!saved) {
            throw new IllegalStateException("The pairing could not be saved");
        }
    }

    public static void putIfPresent(JSONObject json, String key, Object value) throws JSONException {
        if (value != null) {
            json.put(key, value);
        }
    }

    // ── Drawing ──────────────────────────────────────────────────────────────

    private static void rowBody(g0.e_2 icon, String title, String subtitle, Composer composer) {
        F.V_2.a(icon, null, null, colors(composer).d, (I.p_2) composer, 0, 0);
        Widgets.column(composer, () -> {
            text(title, typography(composer).bodyStyle, 0L, composer);
            text(subtitle, typography(composer).labelStyle, colors(composer).mutedColor, composer);
        });
    }

    private static void text(String text, TextStyle style, long color, Composer composer) {
        Texts.text(text, null, color, 0L, null, null, 0L, 0L, 0, false, 0, 0, style, composer, 0, color == 0L ? 65534 : 65530);
    }

    private static android.view.View lastView(Composer composer) {
        android.view.ViewGroup parent = composer.parent();
        return parent.getChildAt(parent.getChildCount() - 1);
    }

    private static AppTypography typography(Composer composer) {
        return (AppTypography) composer.consume(TypographyLocal.KEY);
    }

    private static AppColors colors(Composer composer) {
        return (AppColors) composer.consume(ColorsLocal.KEY);
    }
}
