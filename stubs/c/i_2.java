package c;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.content.pm.PackageManager;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in for AndroidX's ActivityResultLauncher over the platform's Activity API. The activity
 * hands its onActivityResult and onRequestPermissionsResult to deliver; the callback always runs
 * later on the main looper, never inside a. Results: an Instrumentation.ActivityResult for an
 * Intent, a Boolean for a permission.
 */
public final class i_2 {
    static final Map<Integer, i_2> LAUNCHERS = new HashMap<>();
    static int nextCode = 0x4c00;

    public final Activity activity;
    public final M1.v_2 contract;
    public final int requestCode;
    public Function1 callback;

    public i_2(Activity activity, M1.v_2 contract, Function1 callback) {
        this.activity = activity;
        this.contract = contract;
        this.callback = callback;
        this.requestCode = nextCode++;
        LAUNCHERS.put(requestCode, this);
    }

    /** launch. */
    public void a(Object input) {
        if (contract.kind == 1) {
            String permission = (String) input;
            // A permission already held is granted without asking, as AndroidX does.
            if (activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
                post(Boolean.TRUE);
            } else {
                activity.requestPermissions(new String[] {permission}, requestCode);
            }
        } else {
            activity.startActivityForResult((Intent) input, requestCode);
        }
    }

    private void post(Object result) {
        runtime.Composer.MAIN.post(() -> callback.invoke(result));
    }

    /** Hands a result to its launcher; false when requestCode is none of theirs. */
    public static boolean deliver(int requestCode, int resultCode, Intent data, int[] grants) {
        i_2 launcher = LAUNCHERS.get(requestCode);
        if (launcher == null) {
            return false;
        }
        launcher.post(launcher.contract.kind == 1
                ? (Object) (grants != null && grants.length > 0 && grants[0] == PackageManager.PERMISSION_GRANTED)
                : new Instrumentation.ActivityResult(resultCode, data));
        return true;
    }
}
