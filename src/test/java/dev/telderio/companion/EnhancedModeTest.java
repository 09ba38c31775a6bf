/*
 * Drives enhanced mode end to end through the screen against an adbd object on loopback. It covers
 * an empty port, a wrong code, the right code, a second pairing that replaces the worker, and Turn
 * off. Service intents the screen sends are run by hand, and await polls the worker's card,
 * running services between polls.
 */
package dev.telderio.companion;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import adb.wireless.discovery.PrivilegedManager;
import adbd.AdbdStandIn;
import dev.telderio.companion.privileged.BootstrapService;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class EnhancedModeTest {
    Screen screen;
    ServiceController<BootstrapService> service;

    @Test
    public void wrongCodeFailsRightCodeReadiesTurnOffStopsWorker() throws Exception {
        AdbdStandIn adbd = new AdbdStandIn();
        screen = Screen.open();
        click("Enhanced mode");
        click("Start enhanced mode");
        await("Waiting for pairing code");
        // An empty port leaves the screen waiting for a pairing code.
        pair("", adbd.code);
        await("Waiting for pairing code");
        String port = String.valueOf(adbd.pairing.getLocalPort());
        // One more than the right code modulo a million, zero-padded: 123456 becomes 123457 and
        // 999999 becomes 000000, so the code is always wrong.
        pair(port, String.format("%06d", (Integer.parseInt(adbd.code) + 1) % 1000000));
        await("Failed: Wrong pairing code");
        pair(port, adbd.code);
        await("Ready");
        String firstId = PrivilegedManager.instanceId;
        Thread first = adbd.process;
        pair(port, adbd.code);
        // A second pairing replaces the worker; this polls up to 100 × 50 ms (about 5 s) for a new
        // instance id.
        for (int i = 0; firstId.equals(PrivilegedManager.instanceId); i++) {
            assertTrue(i < 100);
            Thread.sleep(50);
        }
        click("Turn off");
        // The replaced worker and the current one must each have ended within 5 s.
        for (Thread worker : new Thread[] {first, adbd.process}) {
            worker.join(5000);
            assertFalse(worker.isAlive());
        }
        await("Off");
        // Turning off also clears the worker connection.
        assertNull(PrivilegedManager.workerBinder);
    }

    void pair(String port, String code) {
        click("Enter pairing code");
        ((EditText) screen.find("Pairing port")).setText(port);
        ((EditText) screen.find("Pairing code")).setText(code);
        click("Pair");
    }

    void click(String label) {
        screen.click(label);
        runServices();
    }

    /** Runs the service intents the app sent, as the system would. */
    void runServices() {
        ShadowApplication app = shadowOf(screen.activity.getApplication());
        for (Intent intent; (intent = app.getNextStartedService()) != null; ) {
            // The service is built once, from the first intent; later intents go to the same
            // instance.
            if (service == null) service = Robolectric.buildService(BootstrapService.class, intent).create();
            service.withIntent(intent).startCommand(0, 0);
        }
        // Any stop request destroys the service built above.
        if (app.getNextStoppedService() != null) service.destroy();
        screen.idle();
    }

    /** Waits (bounded) until the worker's state card shows line. */
    void await(String line) throws InterruptedException {
        String card = "Privileged worker\n" + line + "\n";
        // The card shows the title and the line on separate lines; this polls up to 100 times at
        // 50 ms, failing with the screen's text.
        for (int i = 0; !screen.text().contains(card); i++) {
            assertTrue(screen.text(), i < 100);
            Thread.sleep(50);
            runServices();
        }
    }
}
