package dev.telderio.companion.privileged;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** Enhanced mode's start: pairs with wireless debugging and launches the privileged worker. */
public final class BootstrapService extends Service {
    public static int classInit;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
