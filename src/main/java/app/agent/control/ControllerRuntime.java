package app.agent.control;

import org.json.JSONObject;

/** The runtime's side of the controller's requests: replies go out on the live connection. */
public final class ControllerRuntime {
    private ControllerRuntime() {
    }

    /** Sends the success reply to request id. */
    public static void sendSuccess(String id, JSONObject result) {
        // TODO(helper C)
    }
}
