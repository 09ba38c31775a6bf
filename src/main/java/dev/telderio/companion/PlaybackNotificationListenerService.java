/*
 * Exposes the media sessions the system lets a connected notification listener see. Static
 * accessors read the first active session's title or a snapshot of it, and control sends a
 * transport command to that session. The connected flag and instance are set and cleared by the
 * listener callbacks, each of which refreshes the screen. control snapshots the session, issues
 * the command, and schedules a MediaActionVerifier on the main looper, handing it the
 * before-snapshot to compare against.
 */
package dev.telderio.companion;

import android.content.ComponentName;
import android.content.Context;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.MediaSessionManager;
import android.media.session.PlaybackState;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.service.notification.NotificationListenerService;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.agent.control.MediaActionVerifier;

/** Notification access: serves the notifications and playback capabilities. */
public final class PlaybackNotificationListenerService extends NotificationListenerService {
    public static volatile boolean connected;
    /** The listener while the system has it connected, or null. */
    public static volatile PlaybackNotificationListenerService instance;

    /**
     * Indexed by PlaybackState.getState(), whose constants run from 0 (none) to 11
     * (skipping_to_queue_item); for example, STATE_PLAYING is 3 and gives playing.
     */
    private static final String[] STATES = {"none", "stopped", "paused", "playing", "fast_forwarding", "rewinding",
            "buffering", "error", "connecting", "skipping_to_previous", "skipping_to_next", "skipping_to_queue_item"};

    @Override
    public void onListenerConnected() {
        instance = this;
        connected = true;
        MainActivity.refreshShown();
    }

    @Override
    public void onListenerDisconnected() {
        instance = null;
        connected = false;
        MainActivity.refreshShown();
    }

    /** The active media session, or null; the sessions can only be read while the listener is connected. */
    private static MediaController activeSession(Context context) {
        // Naming this listener's component is what lets the app read other apps' sessions.
        List<MediaController> sessions = context.getSystemService(MediaSessionManager.class)
                .getActiveSessions(new ComponentName(context, PlaybackNotificationListenerService.class));
        // Only the first session is used; an empty list gives null.
        return sessions.isEmpty() ? null : sessions.get(0);
    }

    /** The title of the active media session, or null. */
    public static String currentTitle(Context context) {
        // Skips the system query entirely while no listener is connected.
        MediaController session = connected ? activeSession(context) : null;
        MediaMetadata metadata = session == null ? null : session.getMetadata();
        return metadata == null ? null : metadata.getString(MediaMetadata.METADATA_KEY_TITLE);
    }

    public static JSONObject sessionSnapshot(MediaController controller) throws JSONException {
        PlaybackState state = controller.getPlaybackState();
        MediaMetadata metadata = controller.getMetadata();
        long position = 0L;
        if (state != null) {
            // While playing, the position has moved on by the time passed since the session reported it.
            position = state.getPosition() + (state.getState() != PlaybackState.STATE_PLAYING ? 0L
                    : (long) ((SystemClock.elapsedRealtime() - state.getLastPositionUpdateTime()) * state.getPlaybackSpeed()));
        }
        // org.json drops a key whose value is put as null, so media_id and title are absent when
        // there is no metadata; with no playback state, position_ms stays 0.
        return new JSONObject().put("package", controller.getPackageName())
                .put("state", state == null ? "none" : STATES[state.getState()])
                .put("position_ms", position)
                .put("media_id", metadata == null ? null : metadata.getString(MediaMetadata.METADATA_KEY_MEDIA_ID))
                .put("title", metadata == null ? null : metadata.getString(MediaMetadata.METADATA_KEY_TITLE));
    }

    /**
     * Applies a controller's request (play, pause, next, previous or seek_to) to the active session;
     * the verifier compares the session half a second later and sends the reply.
     */
    public void control(String id, String action, long positionMs) throws JSONException {
        // Queried on each request, so the command goes to whichever session is first at that
        // moment.
        MediaController session = activeSession(this);
        if (session == null) {
            // Thrown before any command is sent, so no verifier is scheduled.
            throw new IllegalStateException("no_active_media_session");
        }
        // Taken before the command, so the verifier can tell whether the session changed.
        JSONObject before = sessionSnapshot(session);
        MediaController.TransportControls controls = session.getTransportControls();
        switch (action) {
            case "play": controls.play(); break;
            case "pause": controls.pause(); break;
            case "next": controls.skipToNext(); break;
            case "previous": controls.skipToPrevious(); break;
            // seek_to, and any action not matched above, seeks to positionMs.
            default: controls.seekTo(positionMs); break;
        }
        // Posted on the main looper 500 ms later, giving the session time to apply the command
        // before the comparison.
        new Handler(Looper.getMainLooper()).postDelayed(new MediaActionVerifier(this, session, id, action, action, positionMs, before), 500L);
    }
}
