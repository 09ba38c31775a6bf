package util;

import android.content.Context;

/** Hands enhanced mode's pairing code to BootstrapService, and stops it. */
public final class MathUtils {
    private MathUtils() {
    }

    public static void submitPairingCode(Context context, int port, String code, Integer connectPort) {
        // TODO(helper A)
    }

    public static void stopBootstrapService(Context context) {
        // TODO(helper A)
    }
}
