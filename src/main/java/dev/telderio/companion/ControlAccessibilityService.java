package dev.telderio.companion;

import android.accessibilityservice.AccessibilityService;
import android.view.accessibility.AccessibilityEvent;

/** The accessibility service that the accessibility capability needs. */
public final class ControlAccessibilityService extends AccessibilityService {
    public static volatile boolean connected;

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
    }

    @Override
    public void onInterrupt() {
    }
}
