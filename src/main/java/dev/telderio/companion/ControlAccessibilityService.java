/*
 * Tracks whether the system has this accessibility service bound, exposing it through the static
 * connected flag and refreshing the shown screen on each change; events and interrupts are
 * ignored.
 */
package dev.telderio.companion;

import android.accessibilityservice.AccessibilityService;
import android.content.Intent;
import android.view.accessibility.AccessibilityEvent;

/** The accessibility service that the accessibility capability needs. */
public final class ControlAccessibilityService extends AccessibilityService {
    /**
     * Read by other classes without locking; volatile makes each write from the system callbacks
     * visible to them.
     */
    public static volatile boolean connected;

    @Override
    protected void onServiceConnected() {
        connected = true;
        MainActivity.refreshShown();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        connected = false;
        MainActivity.refreshShown();
        return super.onUnbind(intent);
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
    }

    @Override
    public void onInterrupt() {
    }
}
