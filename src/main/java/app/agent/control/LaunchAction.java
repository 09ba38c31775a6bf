package app.agent.control;

import android.content.Context;
import android.content.Intent;
import android.media.projection.MediaProjectionManager;

import dev.telderio.companion.MediaProjectionService;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * kind 0 launches target (a launcher) with input; kind 1 launches target with the capture consent
 * of input (the projection manager); kind 2 stops live view in target (a Context).
 */
public final class LaunchAction implements Function0 {
    public final Object target;
    public final Object input;
    public final int kind;

    public LaunchAction(Object target, Object input, int kind) {
        this.target = target;
        this.input = input;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                ((c.i_2) this.target).a(this.input);
                break;
            }
            case 1: {
                // The consent's result goes to ActivityCallback 3.
                ((c.i_2) this.target).a(((MediaProjectionManager) this.input).createScreenCaptureIntent());
                break;
            }
            default: {
                Context context = (Context) this.target;
                context.startService(new Intent(context, MediaProjectionService.class).setAction("dev.telderio.companion.MEDIA_STOP"));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
