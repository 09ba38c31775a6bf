package dev.telderio.companion;

import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app as a user would, in Robolectric: opens MainActivity (with a VIEW intent of the
 * system property "link" when given), taps the labels that the system property "route" lists
 * (comma-separated), runs the services the app starts, prints the visible text and the latest
 * toast, and writes target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        // The user has allowed the app's notifications.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS");
        String link = System.getProperty("link");
        Screen screen = link == null || link.isEmpty() ? Screen.open() : Screen.open(link);
        String route = System.getProperty("route");
        for (String label : route == null || route.isEmpty() ? new String[0] : route.split(",")) {
            screen.click(label);
        }
        // As the system would, start the services the app asked for and let them settle.
        for (Intent intent; (intent = shadowOf(screen.activity.getApplication()).getNextStartedService()) != null; ) {
            Robolectric.buildService((Class<? extends Service>) Class.forName(intent.getComponent().getClassName()), intent)
                    .create().startCommand(0, 1);
        }
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            screen.idle();
        }
        System.out.println(screen.text());
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println(ShadowToast.getTextOfLatestToast());
        }
        View window = screen.activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
