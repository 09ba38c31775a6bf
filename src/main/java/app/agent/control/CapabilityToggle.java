package app.agent.control;

import android.content.Context;

import dev.telderio.companion.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A capability's switch: stores its preference (notifications_enabled, ...) and refreshes. */
public final class CapabilityToggle implements Function1 {
    public final MainActivity activity;
    public final String key;

    public CapabilityToggle(MainActivity activity, String key) {
        this.activity = activity;
        this.key = key;
    }

    @Override
    public final Object invoke(Object obj) {
        this.activity.getSharedPreferences("telderio", Context.MODE_PRIVATE).edit().putBoolean(this.key, (Boolean) obj).apply();
        this.activity.refreshState();
        return Unit.INSTANCE;
    }
}
