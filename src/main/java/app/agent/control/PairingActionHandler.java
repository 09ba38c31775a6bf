package app.agent.control;

import android.content.Intent;
import android.widget.Toast;

import dev.telderio.companion.ControlConnectionService;
import dev.telderio.companion.MainActivity;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * mode 0 takes a Boolean on/off toggle. Every other mode takes a PairingConfig to save.
 */
public final class PairingActionHandler implements Function1 {
    public final int mode;
    public final MainActivity activity;
    public final Function0 onSuccess;

    public PairingActionHandler(MainActivity activity, Function0 action, int n) {
        this.mode = n;
        this.activity = activity;
        this.onSuccess = action;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        Function0 onSuccess = this.onSuccess;
        MainActivity activity = this.activity;
        switch (this.mode) {
            default: {
                PairingConfig pairing = (PairingConfig)obj;
                Object result;
                try {
                    // The steps run in order. The first exception skips the rest, leaves the
                    // earlier steps in place, and shows its message in a long toast.
                    ControlSupportKt.savePairing(activity, pairing);
                    activity.pendingPairing.setValue(null);
                    RuntimeController.setRuntimeEnabled(activity, true);
                    onSuccess.invoke();
                    RuntimeController.stop(activity);
                    activity.refreshState();
                    result = unit;
                } catch (Throwable throwable) {
                    result = ResultKt.createFailure(throwable);
                }
                Throwable error = T1.j_2.a(result);
                if (error != null) {
                    Toast.makeText(activity, error.getMessage(), Toast.LENGTH_LONG).show();
                }
                return unit;
            }
            case 0: {
                boolean z = (Boolean)obj;
                // The flag is stored before starting or stopping. refreshState runs in both
                // branches, and exceptions here are not caught.
                RuntimeController.setRuntimeEnabled(activity, z);
                if (z) {
                    onSuccess.invoke();
                } else {
                    activity.stopService(new Intent(activity, ControlConnectionService.class));
                }
                activity.refreshState();
                return unit;
            }
        }
    }
}
