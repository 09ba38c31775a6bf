package app.agent.control;

import android.content.Context;

import dev.telderio.companion.ControlConnectionService;
import dev.telderio.companion.MainActivity;

/** Reacts to network changes: reconnects a dropped runtime and refreshes the screen. */
public final class NetworkRefresher {
    private NetworkRefresher() {
    }

    public static void refresh() {
        ControlConnectionService service = ControlConnectionService.running;
        if (service != null && service.getSharedPreferences("telderio", Context.MODE_PRIVATE).getBoolean("runtime_enabled", true)) {
            service.reconnect();
        }
        MainActivity.refreshShown();
    }
}
