/*
 * Hosts the app's composed screen and lets any thread ask it to redraw. onCreate reads a pairing
 * link from the launch intent, and onNewIntent does the same for later intents; a parsed link is
 * stored in pendingPairing, and a refused one is shown as a toast. refreshShown posts refreshState
 * to Composer.MAIN for whichever activity shown holds, and refreshState bumps refreshVersion so
 * the screen reloads. Activity results and permission results go first to c.i_2.deliver.
 */
package dev.telderio.companion;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import app.agent.control.AgentSupport;
import app.agent.control.ContentLambda;
import runtime.Composer;

/** The app's one screen. A pairing link (telderio://pair?...) that opens it becomes pendingPairing. */
public final class MainActivity extends Activity {
    /** The activity whose screen is shown, set by the screen's disposable effect. */
    public static volatile MainActivity shown;

    /**
     * Starts at 0 and only grows; each increment from refreshState asks the screen to reload.
     */
    public final I.c0_2 refreshVersion = I.d_2.H(0, I.W_2.i);
    /**
     * Holds the last accepted pairing link; starts empty.
     */
    public final I.c0_2 pendingPairing = I.d_2.H(null, I.W_2.i);
    private Composer composer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readPairingLink(getIntent());
        // Kept so onDestroy can dispose of the composition.
        this.composer = Composer.setContent(this, new ContentLambda(2, this));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        readPairingLink(intent);
    }

    @Override
    protected void onDestroy() {
        this.composer.dispose();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a result that deliver does not claim (it returns false) reaches the default
        // handling.
        if (!c.i_2.deliver(requestCode, resultCode, data, null)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Permission results carry no result code or intent, so 0 and null are passed along with
        // the grant array.
        c.i_2.deliver(requestCode, 0, null, grantResults);
    }

    /** Reloads the UiState and redraws. */
    public void refreshState() {
        this.refreshVersion.setValue(this.refreshVersion.g() + 1);
    }

    /** Refreshes the shown screen, if there is one; callable from any thread. */
    public static void refreshShown() {
        MainActivity activity = shown;
        if (activity != null) {
            // The field is read once into a local, so a concurrent clear of shown cannot null it
            // between the check and the post; refreshState then runs on Composer.MAIN.
            Composer.MAIN.post(activity::refreshState);
        }
    }

    /** Enhanced mode is started: stores privileged_enabled (Turn off stores false) and refreshes the screen. */
    public static void onLocalAdbListenStarted(MainActivity activity) {
        // apply updates the in-memory preferences at once and writes to disk later, so the refresh
        // already sees the new value.
        activity.getSharedPreferences("telderio", MODE_PRIVATE).edit().putBoolean("privileged_enabled", true).apply();
        activity.refreshState();
    }

    private void readPairingLink(Intent intent) {
        // A null intent, or one without data, leaves pendingPairing as it was.
        Uri link = intent == null ? null : intent.getData();
        if (link == null) {
            return;
        }
        try {
            this.pendingPairing.setValue(AgentSupport.parsePairingLink(link, System.currentTimeMillis()));
        } catch (IllegalArgumentException refused) {
            Toast.makeText(this, refused.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
}
