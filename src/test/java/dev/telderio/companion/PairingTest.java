package dev.telderio.companion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import app.agent.control.AgentSupport;
import app.agent.control.PairingConfig;
import host.ControllerHost;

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
    private final SharedPreferences prefs = app.getSharedPreferences("telderio", Context.MODE_PRIVATE);

    @Test
    public void pairSavesThePairingAndStartsTheRuntimeAgainstTheController() throws Exception {
        ControllerHost host = new ControllerHost(0);
        host.start();
        while (host.getPort() <= 0) {
            Thread.sleep(10);
        }
        String relay = "ws://127.0.0.1:" + host.getPort() + "/device";
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        prefs.edit().putBoolean("runtime_enabled", false).apply();
        Screen screen = Screen.open(LINK.replace("wss%3A%2F%2Frelay.example%2Fdevice", Uri.encode(relay)));
        assertTrue(screen.text(), screen.text().contains("Controller\nDesk\nRelay\n" + relay + "?room=7\nCancel\nPair\n"));
        screen.click("Pair");
        assertNull(screen.activity.pendingPairing.getValue());
        assertEquals("Desk", prefs.getString("pairing_host_name", null));
        assertTrue(prefs.getBoolean("runtime_enabled", false));
        assertEquals(ControlConnectionService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        ControlConnectionService runtime = Robolectric.buildService(ControlConnectionService.class,
                shadowOf(app).getNextStartedService()).create().startCommand(0, 1).get();
        ControllerHost.Received hello = host.await(m -> m.text != null && m.text.contains("\"hello\""), 5000);
        assertEquals("/device?room=7 Bearer rt", hello.path + " " + hello.authorization);
        runtime.onDestroy();
        host.stop();
        screen.click("Connection");
        String connection = screen.text();
        assertTrue(connection, connection.contains("Relay\n" + relay + "\n"));
        assertTrue(connection, connection.contains("Controller\nDesk\nHost key fingerprint\n" + AgentSupport.fingerprint("AAEC")));
    }

    @Test
    public void badLinksAreRefusedWithTheirMessage() {
        String[][] cases = {
            {"http://relay.example/device", "Only ws:// and wss:// addresses are supported: http://relay.example/device", "AAEC"},
            {"wss:///device", "The address has no host: wss:///device", "AAEC"},
            {"ws://relay.example/device", "Use wss:// for a controller that is not on this phone: ws://relay.example/device", "AAEC"},
            {"relay.example", "Not a valid address: relay.example", "AAEC"},
            {"wss://relay.example/device", "The host key is not base64: abcde", "abcde"},
        };
        for (String[] bad : cases) {
            Screen screen = Screen.open("telderio://pair?host_key=" + bad[2] + "&relay=" + Uri.encode(bad[0]));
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
        Screen screen = Screen.open(LINK);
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
