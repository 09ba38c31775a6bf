package app.agent.control;

import android.content.Context;
import android.content.Intent;

import dev.telderio.companion.ControlConnectionService;

/** The runtime switch's stored flag, and stopping the runtime. */
public final class RuntimeController {
    private RuntimeController() {
    }

    public static void setRuntimeEnabled(Context context, boolean enabled) {
        context.getSharedPreferences("telderio", Context.MODE_PRIVATE).edit().putBoolean("runtime_enabled", enabled).apply();
    }

    /** Stops the runtime's service; the stored flag stays as it is. */
    public static void stop(Context context) {
        context.stopService(new Intent(context, ControlConnectionService.class));
    }
}
