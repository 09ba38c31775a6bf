package dev.telderio.companion;

import static android.media.session.PlaybackState.*;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Context;
import android.media.MediaMetadata;
import android.media.session.*;
import android.media.session.MediaController;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.view.*;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

import host.ControllerHost;

@RunWith(RobolectricTestRunner.class)
public class RuntimeAndPlaybackTest {
    ControllerHost host = new ControllerHost(0);
    Application app = RuntimeEnvironment.getApplication();
    Screen screen;

    @Test
    public void runtimeCapabilitiesPlayback() throws Exception {
        host.start();
        while (host.getPort() <= 0) Thread.sleep(10);
        var prefs = app.getSharedPreferences("telderio", Context.MODE_PRIVATE);
        prefs.edit().putBoolean("runtime_enabled", false).putString("pairing_relay_token", "t1")
                .putString("pairing_relay", "ws://127.0.0.1:" + host.getPort() + "/relay?room=7").commit();
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
        screen = Screen.open();
        screen.click("Runtime");
        var runtime = Robolectric.buildService(ControlConnectionService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1).get();
        var hello = host.await(m -> true, 5000);
        screen.waitFor("Connected\n");
        assertEquals("/relay?room=7 Bearer t1", hello.path + " " + hello.authorization);
        assertTrue(hello.text.contains(prefs.getString("identity_fingerprint", "none")));

        host.dropAll();
        screen.waitFor("Disconnected\n");
        shadowOf(app.getSystemService(ConnectivityManager.class)).getNetworkCallbacks().forEach(c -> c.onLost(null));
        assertNotNull(host.await(m -> m != hello, 5000));
        screen.waitFor("Connected\n");

        screen.click("Capabilities");
        for (String title : new String[] {"Notifications", "Accessibility", "Media playback"}) {
            assertTrue(row(title).endsWith("Off"));
            screen.click(title);
            assertTrue(row(title).endsWith("Needs permission"));
        }
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners", app.getPackageName() + "/" + PlaybackNotificationListenerService.class.getName());
        var listener = Robolectric.buildService(PlaybackNotificationListenerService.class).create().get();
        listener.onListenerConnected();
        var player = new MediaSession(app, "player").getController();
        shadowOf(player).setPlaybackState(new Builder().setState(STATE_PLAYING, 1000, 1f).build());
        shadowOf(player).setMetadata(new MediaMetadata.Builder().putString(MediaMetadata.METADATA_KEY_TITLE, "Song A").build());
        shadowOf(app.getSystemService(MediaSessionManager.class)).addController(player);
        screen.activity.refreshState();
        screen.waitFor("Song A\n");
        assertTrue(row("Media playback").endsWith("Active"));

        // The test is the media app: it takes the pause, ignores the next.
        JSONObject paused = ask(player, "pause", ACTION_PAUSE, new Builder().setState(STATE_PAUSED, 1200, 0f).build()).getJSONObject("result");
        assertEquals("true playing paused", paused.get("verified") + " " + paused.getJSONObject("before").get("state") + " "
                + paused.getJSONObject("after").get("state"));
        assertEquals(false, ask(player, "next", ACTION_SKIP_TO_NEXT, null).getJSONObject("result").get("verified"));
        assertEquals("unknown_action: dance", ask(player, "dance", 0, null).get("error"));
        listener.onListenerDisconnected();
        screen.click("Back");
        screen.click("Runtime");
        assertNotNull(shadowOf(app).getNextStoppedService());
        runtime.onDestroy();
        host.stop();
    }

    // The player turns to state once it has done the request.
    JSONObject ask(MediaController player, String action, long performed, PlaybackState state) throws Exception {
        int seen = host.received.size();
        host.send("/relay", "{\"type\":\"request\",\"id\":\"" + action + "\",\"action\":\"" + action + "\"}");
        until(() -> shadowOf(player.getTransportControls()).getLastPerformedAction() == performed || host.received.size() > seen);
        if (state != null) shadowOf(player).setPlaybackState(state);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(600));
        until(() -> host.received.size() > seen);
        return new JSONObject(host.received.get(seen).text);
    }

    void until(BooleanSupplier done) throws Exception {
        for (int i = 0; !done.getAsBoolean(); i++) {
            assertTrue(i < 200);
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
        }
    }

    String row(String toggle) {
        return Screen.text((View) screen.find(toggle).getParent()).trim();
    }
}
