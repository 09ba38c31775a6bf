package adb.wireless.discovery;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import adbd.AdbdStandIn;
import dev.telderio.companion.MainActivity;
import dev.telderio.companion.privileged.BootstrapService;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class EnhancedModeTest {
    MainActivity activity;
    ServiceController<BootstrapService> service;

    @Test
    public void wrongCodeFailsRightCodeReadiesTurnOffStopsWorker() throws Exception {
        AdbdStandIn adbd = new AdbdStandIn();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        click("Enhanced mode");
        click("Start enhanced mode");
        await("Waiting for pairing code");
        pair(adbd.pairing.getLocalPort(), String.format("%06d", (Integer.parseInt(adbd.code) + 1) % 1000000));
        await("Failed: Wrong pairing code");
        pair(adbd.pairing.getLocalPort(), adbd.code);
        await("Ready");
        assertNotNull(PrivilegedManager.instanceId);
        click("Turn off");
        adbd.process.join(5000);
        assertFalse(adbd.process.isAlive());
        await("Off");
        assertNull(PrivilegedManager.workerBinder);
    }

    void pair(int port, String code) {
        click("Enter pairing code");
        ((EditText) find(root(), "Pairing port")).setText(String.valueOf(port));
        ((EditText) find(root(), "Pairing code")).setText(code);
        click("Pair");
    }

    /** Runs the service intents the app sent, as the system would. */
    void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        ShadowApplication app = shadowOf(activity.getApplication());
        for (Intent intent; (intent = app.getNextStartedService()) != null; ) {
            if (service == null) service = Robolectric.buildService(BootstrapService.class, intent).create();
            service.withIntent(intent).startCommand(0, 0);
        }
        if (app.getNextStoppedService() != null) service.destroy();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits (bounded) until the worker's state card shows line. */
    void await(String line) throws InterruptedException {
        String card = "Privileged worker\nTextView: " + line + "\n";
        for (int i = 0; i < 100 && !dump(root(), new StringBuilder()).contains(card); i++) {
            Thread.sleep(50);
            idle();
        }
        assertTrue(dump(root(), new StringBuilder()), dump(root(), new StringBuilder()).contains(card));
    }

    View root() {
        return activity.getWindow().getDecorView();
    }

    void click(String text) {
        View v = find(root(), text);
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
        idle();
    }

    static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString()) || text.equals(v.getContentDescription())) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    static String dump(View v, StringBuilder out) {
        if (v instanceof TextView && !(v instanceof EditText)) out.append(v.getClass().getSimpleName()).append(": ").append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), out);
        return out.toString();
    }
}
