package dev.telderio.companion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import app.agent.control.AgentSupport;
import app.agent.control.PairingConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PairingTest {
    private static final String LINK = "telderio://pair?relay=wss%3A%2F%2Frelay.example%2Fdevice%3Froom%3D7"
            + "&relay_token=rt&media_publish_token=mt&host_key=AAEC&host_name=Desk";
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("telderio", 0);

    private static Screen open(String link) {
        return new Screen(Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get());
    }

    @Test
    public void pairSavesThePairingAndRestartsTheRuntime() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        prefs.edit().putBoolean("runtime_enabled", false).apply();
        Screen screen = open(LINK);
        assertTrue(screen.text(), screen.text().contains("Controller\nDesk\nRelay\nwss://relay.example/device?room=7\nCancel\nPair\n"));
        screen.click("Pair");
        assertNull(screen.activity.pendingPairing.getValue());
        assertEquals("rt", prefs.getString("pairing_relay_token", null));
        assertEquals("Desk", prefs.getString("pairing_host_name", null));
        assertTrue(prefs.getBoolean("runtime_enabled", false));
        assertEquals(ControlConnectionService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertEquals(ControlConnectionService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        screen.click("Connection");
        String connection = screen.text();
        assertTrue(connection, connection.contains("Relay\nwss://relay.example/device\n"));
        assertTrue(connection, connection.contains("Controller\nDesk\nHost key fingerprint\n" + AgentSupport.fingerprint("AAEC")));
    }

    @Test
    public void badLinksAreRefusedWithTheirMessage() {
        String[][] cases = {
            {"http://relay.example/device", "Only ws:// and wss:// addresses are supported: http://relay.example/device"},
            {"wss:///device", "The address has no host: wss:///device"},
            {"ws://relay.example/device", "Use wss:// for a controller that is not on this phone: ws://relay.example/device"},
            {"relay.example", "Not a valid address: relay.example"},
        };
        for (String[] bad : cases) {
            Screen screen = open("telderio://pair?host_key=AAEC&relay=" + Uri.encode(bad[0]));
            assertNull(screen.activity.pendingPairing.getValue());
            assertEquals(bad[1], ShadowToast.getTextOfLatestToast());
        }
        assertNull(AgentSupport.endpointErrorMessage("ws://127.0.0.1:8765/device"));
        assertEquals("wss://relay.example/media?token=mt",
                new PairingConfig("wss://relay.example/device?room=7", "link", null, "mt", "k", null, 0).webSocketUri);
        assertNull(new PairingConfig("wss://relay.example/device", "link", null, null, "k", null, 0).webSocketUri);
    }

    @Test
    public void dismissDropsThePendingPairingAndForgetRemovesTheStoredOne() {
        Screen screen = open(LINK);
        screen.click("Cancel");
        assertNull(screen.activity.pendingPairing.getValue());
        assertFalse(screen.text().contains("Pair\n"));
        assertNull(prefs.getString("pairing_relay", null));

        prefs.edit().putString("pairing_relay", "wss://relay.example/device").putString("pairing_host_name", "Desk").apply();
        screen.activity.refreshState();
        screen.idle();
        screen.click("Connection");
        screen.click("Forget controller");
        assertNull(prefs.getString("pairing_relay", null));
        assertNull(prefs.getString("pairing_host_name", null));
        assertFalse(prefs.getBoolean("runtime_enabled", true));
        assertEquals(ControlConnectionService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }
}
