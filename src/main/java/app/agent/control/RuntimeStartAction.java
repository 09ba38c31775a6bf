package app.agent.control;

import dev.telderio.companion.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Starts the runtime: asks for the notification permission that its foreground service shows. */
public final class RuntimeStartAction implements Function0 {
    public final MainActivity activity;
    public final c.i_2 launcher;

    public RuntimeStartAction(MainActivity activity, c.i_2 launcher) {
        this.activity = activity;
        this.launcher = launcher;
    }

    @Override
    public final Object invoke() {
        // The result goes to ActivityCallback 0, which starts the service.
        this.launcher.a("android.permission.POST_NOTIFICATIONS");
        return Unit.INSTANCE;
    }
}
