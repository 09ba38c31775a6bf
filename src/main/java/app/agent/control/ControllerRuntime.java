package app.agent.control;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.java_websocket.client.WebSocketClient;
import org.json.JSONException;
import org.json.JSONObject;

import dev.telderio.companion.ControlConnectionService;
import dev.telderio.companion.PlaybackNotificationListenerService;

/** The runtime's side of the controller's requests: replies go out on the live connection. */
public final class ControllerRuntime {
    private ControllerRuntime() {
    }

    /** A message from the controller: requests are handled on the main thread, anything else ignored. */
    public static void receive(Context context, String text) {
        JSONObject message;
        try {
            message = new JSONObject(text);
        } catch (JSONException notJson) {
            return;
        }
        if (!"request".equals(message.optString("type"))) {
            return;
        }
        String id = message.optString("id");
        String action = message.optString("action");
        JSONObject params = message.optJSONObject("params");
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                switch (action) {
                    case "play":
                    case "pause":
                    case "next":
                    case "previous":
                    case "seek_to":
                        if (!context.getSharedPreferences("telderio", Context.MODE_PRIVATE).getBoolean("playback_enabled", false)) {
                            throw new IllegalStateException("playback_disabled");
                        }
                        PlaybackNotificationListenerService listener = PlaybackNotificationListenerService.instance;
                        if (listener == null) {
                            throw new IllegalStateException("notification_listener_not_connected");
                        }
                        listener.control(id, action, params == null ? 0L : params.optLong("position_ms"));
                        break;
                    default:
                        throw new IllegalArgumentException("unknown_action: " + action);
                }
            } catch (Exception failure) {
                send(id, false, failure.getMessage());
            }
        });
    }

    /** Sends the success reply to request id. */
    public static void sendSuccess(String id, JSONObject result) {
        send(id, true, result);
    }

    // A reply for a connection that has gone is dropped: its controller no longer waits for it.
    private static void send(String id, boolean ok, Object payload) {
        ControlConnectionService service = ControlConnectionService.running;
        WebSocketClient client = service == null ? null : service.client;
        if (client == null || !client.isOpen()) {
            return;
        }
        try {
            client.send(new JSONObject().put("type", "response").put("id", id).put("ok", ok)
                    .put(ok ? "result" : "error", payload).toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
