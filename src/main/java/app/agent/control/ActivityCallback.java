package app.agent.control;

import android.app.Instrumentation;
import android.content.Intent;

import dev.telderio.companion.ControlConnectionService;
import dev.telderio.companion.MainActivity;
import dev.telderio.companion.MediaProjectionService;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * kind 0 takes the runtime permission's result and starts the runtime; 1 takes the result
 * launcher's result and refreshes; 2 is the screen's disposable effect, which makes the activity
 * the one that refreshes and, as a Runnable, undoes that; 3 takes the capture consent and starts
 * live view.
 */
public final class ActivityCallback implements Function1, Runnable {
    public final MainActivity activity;
    public final int kind;

    public ActivityCallback(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        MainActivity activity = this.activity;
        switch (this.kind) {
            case 0: {
                // The runtime runs without its notification when the permission is refused.
                activity.startForegroundService(new Intent(activity, ControlConnectionService.class));
                activity.refreshState();
                return Unit.INSTANCE;
            }
            case 1: {
                activity.refreshState();
                return Unit.INSTANCE;
            }
            case 2: {
                MainActivity.shown = activity;
                return this;
            }
            default: {
                Instrumentation.ActivityResult result = (Instrumentation.ActivityResult) obj;
                Intent intent = new Intent(activity, MediaProjectionService.class)
                        .setAction("dev.telderio.companion.MEDIA_START")
                        .putExtra("projection_result_code", result.getResultCode())
                        .putExtra("projection_result_data", result.getResultData());
                activity.startForegroundService(intent);
                activity.refreshState();
                return Unit.INSTANCE;
            }
        }
    }

    /** Disposes kind 2. */
    @Override
    public final void run() {
        if (MainActivity.shown == this.activity) {
            MainActivity.shown = null;
        }
    }
}
