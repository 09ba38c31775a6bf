package dev.telderio.companion;

import android.content.Context;
import android.media.session.MediaController;
import android.service.notification.NotificationListenerService;

import org.json.JSONObject;

/** Notification access: serves the notifications and playback capabilities. */
public final class PlaybackNotificationListenerService extends NotificationListenerService {
    public static volatile boolean connected;

    /** The title of the active media session, or null. */
    public static String currentTitle(Context context) {
        return null; // TODO(helper D)
    }

    public static JSONObject sessionSnapshot(MediaController controller) {
        return new JSONObject(); // TODO(helper D)
    }
}
