package dev.telderio.companion;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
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

    /** Opens the app as a tapped link does: with a VIEW intent of link. */
    static Screen open(String link) {
        return new Screen(Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get());
    }

    void idle() {
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The visible texts, one a line. */
    String text() {
        return text(activity.getWindow().getDecorView());
    }

    static String text(View view) {
        StringBuilder out = new StringBuilder();
        if (view.getVisibility() == View.VISIBLE && view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        for (int i = 0; view.getVisibility() == View.VISIBLE && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.append(text(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    /** Waits, idling the main looper, until the screen shows text (at most 5 s). */
    void waitFor(String text) throws InterruptedException {
        for (int i = 0; !text().contains(text); i++) {
            if (i == 250) {
                throw new AssertionError("no " + text + " in\n" + text());
            }
            Thread.sleep(20);
            idle();
        }
    }

    /** The view described as label (a switch, an icon, a field), else the first one showing it. */
    View find(String label) {
        View root = activity.getWindow().getDecorView();
        View view = find(root, label, true);
        view = view != null ? view : find(root, label, false);
        if (view == null) {
            throw new AssertionError("no " + label + " in\n" + text());
        }
        return view;
    }

    /** Clicks the view that find gives, or its nearest clickable parent. */
    void click(String label) {
        View view = find(label);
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
