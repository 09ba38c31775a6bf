package dev.telderio.companion;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;

/** Test helper: starts the app and reads and clicks its screen as a user would. */
final class Screen {
    final MainActivity activity;

    Screen(MainActivity activity) {
        this.activity = activity;
        idle();
    }

    static Screen open() {
        return new Screen(Robolectric.buildActivity(MainActivity.class).setup().get());
    }

    void idle() {
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The visible texts, one a line. */
    String text() {
        StringBuilder out = new StringBuilder();
        collect(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Clicks the view described as label (a switch, an icon), else the first clickable one showing it. */
    void click(String label) {
        View root = activity.getWindow().getDecorView();
        View view = find(root, label, true);
        view = view != null ? view : find(root, label, false);
        if (view == null) {
            throw new AssertionError("no " + label + " in\n" + text());
        }
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    private static View find(View view, String label, boolean described) {
        if (label.contentEquals(described ? String.valueOf(view.getContentDescription())
                : view instanceof TextView ? ((TextView) view).getText() : "")) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), label, described);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
