package dev.telderio.companion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.os.Build;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void opensOnHomeAndReloadsOnRefresh() {
        Screen screen = Screen.open();
        String home = screen.text();
        assertTrue(home, home.startsWith("TeldeRio\nRuntime is on\n"));
        for (String row : new String[] {"Settings", "Details", "Enhanced mode", "Connection", "Accessibility", "Capabilities", "Live view"}) {
            assertTrue(row, home.contains("\n" + row + "\n"));
        }
        app.getSharedPreferences("telderio", Context.MODE_PRIVATE).edit().putBoolean("runtime_enabled", false).apply();
        screen.activity.refreshState();
        screen.idle();
        assertTrue(screen.text().contains("Runtime is off\n"));
    }

    @Test
    public void startsTheRuntimeByItselfOnlyWithAPairing() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        Screen.open();
        assertNull(shadowOf(app).getNextStartedService());
        app.getSharedPreferences("telderio", Context.MODE_PRIVATE).edit().putString("pairing_relay", "wss://relay.example/device")
                .putBoolean("runtime_enabled", true).apply();
        Screen screen = Screen.open();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(ControlConnectionService.class.getName(), started.getComponent().getClassName());
        screen.click("Stop runtime");
        assertEquals(ControlConnectionService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertTrue(app.getSharedPreferences("telderio", Context.MODE_PRIVATE).getBoolean("runtime_enabled", false));
    }

    @Test
    public void accessibilityAsksFirstAndShowsItsService() {
        SharedPreferences prefs = app.getSharedPreferences("telderio", Context.MODE_PRIVATE);
        Screen screen = Screen.open();
        screen.click("Accessibility");
        screen.click("Accessibility");
        screen.click("Cancel");
        assertFalse(screen.text().contains("Allow"));
        assertFalse(prefs.getBoolean("accessibility_enabled", false));
        screen.click("Accessibility");
        screen.click("Allow");
        assertFalse(screen.text().contains("Allow"));
        assertTrue(prefs.getBoolean("accessibility_enabled", false));
        screen.click("Back");
        screen.click("Capabilities");
        screen.click("Allow");
        assertEquals("android.settings.ACCESSIBILITY_SETTINGS", shadowOf(app).getNextStartedActivity().getAction());
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                app.getPackageName() + "/" + ControlAccessibilityService.class.getName());
        ControlAccessibilityService service = Robolectric.buildService(ControlAccessibilityService.class).create().get();
        service.onServiceConnected();
        screen.idle();
        assertTrue(screen.text(), screen.text().contains("Accessibility\nActive\nAccessibility settings\nEnabled in system settings"));
        service.onUnbind(null);
        screen.idle();
        assertTrue(screen.text().contains("Accessibility\nWaiting\n"));
    }

    @Test
    public void everyRouteShowsItsTitleAndContentAndBackReturnsHome() {
        Screen screen = Screen.open();
        String[][] routes = {
            {"Settings", "Wi-Fi settings"},
            {"Details", "What TeldeRio does\nIt lets"},
            {"Enhanced mode", "Enhanced state"},
            {"Connection", ""},
            {"Accessibility", "Lets the controller read and act on what is on screen."},
            {"Capabilities", "Notifications"},
            {"Live view", "Start live view"},
        };
        routes[3][1] = "Endpoint\nws://127.0.0.1:8765/device";
        for (String[] route : routes) {
            screen.click(route[0]);
            String shown = screen.text();
            assertTrue(shown, shown.startsWith(route[0] + "\n"));
            assertTrue(shown, shown.contains(route[1]));
            screen.click("Back");
            assertTrue(screen.text().startsWith("TeldeRio\n"));
        }
        screen.click("Enhanced mode");
        assertTrue(screen.text().contains("Privileged worker\nRuns with shell rights") && screen.text().contains("Device model\n" + Build.MODEL));
    }

    @Test
    public void settingsOpenTheirSystemPagesAndAFailedLinkShowsAToast() {
        Screen screen = Screen.open();
        screen.click("Settings");
        screen.click("Wi-Fi settings");
        assertEquals("android.settings.WIFI_SETTINGS", shadowOf(app).getNextStartedActivity().getAction());
        screen.click("App details");
        assertEquals("package:dev.telderio.companion", shadowOf(app).getNextStartedActivity().getDataString());
        screen.click("Website");
        Intent link = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertNull(ShadowToast.getLatestToast());
        shadowOf(app).checkActivities(true);
        screen.click("Website");
        assertEquals(app.getString(R.string.link_failed), ShadowToast.getTextOfLatestToast());
        assertFalse(screen.activity.isFinishing());
    }
}
