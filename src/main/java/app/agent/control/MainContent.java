package app.agent.control;

import android.content.Intent;
import android.media.projection.MediaProjectionManager;
import android.widget.EditText;

import org.json.JSONObject;

import dev.telderio.companion.MainActivity;
import dev.telderio.companion.MediaProjectionService;
import dev.telderio.companion.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import material.Widgets;

/** The main screen: the top bar, the current route's content and the pending pairing's dialog. */
public final class MainContent implements Function2 {
    public final MainActivity activity;
    public final UiState value;
    public final Function0 onStart;
    public final c.i_2 resultLauncher;
    public final MediaProjectionManager manager;
    public final c.i_2 captureLauncher;

    public MainContent(MainActivity activity, UiState value, Function0 onStart, c.i_2 resultLauncher,
            MediaProjectionManager manager, c.i_2 captureLauncher) {
        this.activity = activity;
        this.value = value;
        this.onStart = onStart;
        this.resultLauncher = resultLauncher;
        this.manager = manager;
        this.captureLauncher = captureLauncher;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        I.p_2 composer = (I.p_2) obj;
        I.c0_2 route = ControlSupportKt.rememberedState(composer, ScreenRoute.HOME);
        ScreenRoute current = (ScreenRoute) route.getValue();
        Widgets.row(composer, null, () -> {
            new ScreenContent(0, current, new DialogAction(route, ScreenRoute.HOME, 3)).invoke(composer, 0);
            new ContentLambda(0, current).invoke(composer, 0);
        });
        composer.Q(current.ordinal());
        switch (current) {
            case HOME: home(composer, route); break;
            case SETTINGS: settings(composer, route); break;
            case DETAILS: details(composer, route); break;
            case ENHANCED: enhanced(composer); break;
            case CONNECTION: connection(composer); break;
            case ACCESSIBILITY: accessibility(composer); break;
            case CAPABILITIES: capabilities(composer); break;
            default: liveView(composer); break;
        }
        composer.p(false);
        PairingConfig pending = (PairingConfig) this.activity.pendingPairing.getValue();
        if (pending != null) {
            Widgets.dialog(composer, new SettingsActions(this.activity, 7), () -> {
                ControlSupportKt.infoCard(composer.activity.getString(R.string.controller),
                        pending.hostName == null ? "" : pending.hostName, false, composer, 0, 4);
                new RelayCommand(j0.c_2.n(), string(R.string.relay), pending.relay, 0).invoke(composer, 0);
                Widgets.row(composer, null, () -> {
                    button(composer, new SettingsActions(this.activity, 7), SecondaryOption.TEXT_BUTTON_2131361811_V5);
                    new ScreenContent(2, new PairingActionHandler(this.activity, this.onStart, 1), pending).invoke(composer, 0);
                });
            });
        }
        return Unit.INSTANCE;
    }

    private void home(I.p_2 composer, I.c0_2 route) {
        ControlUiState state = this.value.control;
        item(composer, new SectionContentLambda(state, 1));
        ControlSupportKt.toggleRow(j0.c_2.n(), string(R.string.runtime), ControlSupportKt.connectionStateLabel(state, composer),
                state.runtimeEnabled, new PairingActionHandler(this.activity, this.onStart, 0), false, composer, 0, 32);
        // While the runtime is still connecting, its stop control reads Cancel.
        button(composer, new SettingsActions(this.activity, 9), "connecting".equals(state.connectionState)
                ? SecondaryOption.TEXT_BUTTON_2131361811_V18 : SecondaryOption.TEXT_BUTTON_2131361855);
        item(composer, new SectionContentLambda(state, 6));
        button(composer, new NavigationAction(route, 4), SecondaryOption.TEXT_BUTTON_2131362027);
        item(composer, new SectionContentLambda(state, 0));
        int[] indices = {0, 1, 2, 4, 6, 7, 8};
        ScreenRoute[] routes = {ScreenRoute.SETTINGS, ScreenRoute.DETAILS, ScreenRoute.ENHANCED, ScreenRoute.CONNECTION,
                ScreenRoute.ACCESSIBILITY, ScreenRoute.CAPABILITIES, ScreenRoute.LIVE_VIEW};
        for (int i = 0; i < indices.length; i++) {
            ControlSupportKt.navigationRow(G2.l_2.M(), string(routes[i].labelRes), "", new NavigationAction(route, indices[i]), composer, 0);
        }
    }

    private void settings(I.p_2 composer, I.c0_2 route) {
        ControlSupportKt.navigationRow(G2.l_2.M(), string(R.string.app_notification_settings), "", new SettingsActions(this.activity, 1), composer, 0);
        ControlSupportKt.navigationRow(G2.l_2.M(), string(R.string.app_details), "", new SettingsActions(this.activity, 2), composer, 0);
        ControlSupportKt.navigationRow(G2.l_2.M(), string(R.string.wifi_settings), "", new SettingsActions(this.activity, 10), composer, 0);
        ControlSupportKt.navigationRow(G2.l_2.M(), string(R.string.website), "", new SettingsActions(this.activity, 3), composer, 0);
        ControlSupportKt.navigationRow(G2.l_2.M(), string(R.string.route_details), "", new NavigationAction(route, 3), composer, 0);
    }

    private void details(I.p_2 composer, I.c0_2 route) {
        item(composer, SecondaryOption.SECTION_INFO_CARDS);
        ControlSupportKt.navigationRow(a.a_2.w(), string(R.string.enhanced_mode), "", new NavigationAction(route, 5), composer, 0);
    }

    private void enhanced(I.p_2 composer) {
        ControlUiState state = this.value.control;
        item(composer, new SectionContentLambda(state, 5));
        item(composer, SecondaryOption.GROUP_INFO_CARD_2131361862);
        item(composer, SecondaryOption.ITEM_ICON_ROW_2131361908);
        item(composer, SecondaryOption.ITEM_DEVICE_MODEL);
        item(composer, SecondaryOption.EMPTY_SETUP_STEP);
        ControlSupportKt.navigationRow(G2.l_2.M(), string(R.string.developer_options), "",
                new LaunchAction(this.resultLauncher, new Intent("android.settings.APPLICATION_DEVELOPMENT_SETTINGS"), 0), composer, 0);
        I.c0_2 entering = ControlSupportKt.rememberedState(composer, false);
        button(composer, new SettingsActions(this.activity, 0), SecondaryOption.BUTTON_2131361870);
        button(composer, new DialogAction(entering, true, 3), SecondaryOption.OUTLINED_BUTTON_2131361889);
        button(composer, new SettingsActions(this.activity, -1), SecondaryOption.TEXT_BUTTON_2131361869);
        if (Boolean.TRUE.equals(entering.getValue())) {
            Widgets.dialog(composer, new DialogAction(entering, false, 3), () -> {
                EditText port = Widgets.textField(composer, string(R.string.pairing_port), true);
                EditText code = Widgets.textField(composer, string(R.string.pairing_code), true);
                EditText connectPort = Widgets.textField(composer, string(R.string.connect_port), true);
                Widgets.row(composer, null, () -> {
                    button(composer, new DialogAction(entering, false, 3), SecondaryOption.TEXT_BUTTON_2131361811_V7);
                    button(composer, new PairingCodeEntry(new PairingCodeHandler(this.activity), port, code, connectPort, entering),
                            SecondaryOption.BUTTON_2131361880);
                });
            });
        }
    }

    private void connection(I.p_2 composer) {
        ControlUiState state = this.value.control;
        item(composer, new SectionContentLambda(state, 3));
        item(composer, new SectionContentLambda(state, 8));
        button(composer, new SettingsActions(this.activity, 8), SecondaryOption.TEXT_BUTTON_2131361801);
    }

    private void accessibility(I.p_2 composer) {
        ControlUiState state = this.value.control;
        Function1 toggle = new CapabilityToggle(this.activity, "accessibility_enabled");
        item(composer, new ItemLambda(state, toggle, new SettingsActions(this.activity, 4), SecondaryOption.ITEM_ICON_ROW_2131362104,
                new DialogAction(toggle, false, 3), new DialogAction(toggle, true, 3), new DialogAction(toggle, false, 3)));
    }

    private void capabilities(I.p_2 composer) {
        ControlUiState state = this.value.control;
        Function1 accessibility = new CapabilityToggle(this.activity, "accessibility_enabled");
        item(composer, new ActionLambda(state, new CapabilityToggle(this.activity, "notifications_enabled"), new SettingsActions(this.activity, 5), 1));
        item(composer, new ActionLambda(state, new CapabilityToggle(this.activity, "playback_enabled"), new SettingsActions(this.activity, 6), 3));
        item(composer, new ActionLambda(state, accessibility, new SettingsActions(this.activity, 4), 5));
        item(composer, new ActionLambda(state, new SettingsActions(this.activity, 4), accessibility));
    }

    private void liveView(I.p_2 composer) {
        item(composer, SecondaryOption.ITEM_TEXT_2131362020);
        // Reading the counter here redraws this screen whenever the service publishes.
        SharedCounter.read();
        JSONObject status = MediaProjectionService.statusJson;
        String text = "state: " + status.optString("state") + "\nviewers: " + status.optInt("viewer_count")
                + "\nsuspended: " + status.optBoolean("suspended") + "\nframes: " + status.optLong("encoded_frames")
                + String.format("\nfps: %.1f\nMbit/s: %.2f", status.optDouble("measured_fps", 0), status.optDouble("measured_mbps", 0))
                + (status.has("error") ? "\nerror: " + status.optString("error") : "");
        ControlSupportKt.infoCard(string(R.string.status), text, true, composer, 384, 0);
        item(composer, SecondaryOption.ITEM_CONTENT_BOX);
        button(composer, new LaunchAction(this.captureLauncher, this.manager, 1), SecondaryOption.BUTTON_2131362061);
        button(composer, new LaunchAction(this.activity, null, 2), SecondaryOption.TEXT_BUTTON_2131362063);
    }

    private static void item(I.p_2 composer, Function3 content) {
        content.invoke(s.c_2.INSTANCE, composer, 0);
    }

    private static void button(I.p_2 composer, Function0 onClick, Function3 label) {
        F.x0_2.e(onClick, null, false, null, null, null, label, composer, 805306368, 510);
    }

    private String string(int id) {
        return this.activity.getString(id);
    }
}
