/*
 * Builds the intents that drive BootstrapService: submitPairingCode starts it in the foreground
 * with the pairing port, code and connect port, and stopBootstrapService stops it.
 */
package util;

import android.content.Context;
import android.content.Intent;

import dev.telderio.companion.privileged.BootstrapService;

/** Hands enhanced mode's pairing code to BootstrapService, and stops it. */
public final class BootstrapCommands {
    private BootstrapCommands() {
    }

    /** connectPort null: the port the pairing service names is used. */
    public static void submitPairingCode(Context context, int port, String code, Integer connectPort) {
        context.startForegroundService(new Intent(context, BootstrapService.class).setAction("pairing_code")
                .putExtra("port", port).putExtra("code", code).putExtra("connect_port", connectPort == null ? 0 : connectPort));
    }

    public static void stopBootstrapService(Context context) {
        context.stopService(new Intent(context, BootstrapService.class));
    }
}
