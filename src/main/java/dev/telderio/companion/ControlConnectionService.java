package dev.telderio.companion;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** The runtime: a foreground service that keeps the WebSocket connection to the controller. */
public final class ControlConnectionService extends Service {
    public static int classInit;
    /** off, connecting, connected, disconnected or failed. */
    public static volatile String connectionState = "off";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
