package app.agent.control;

import org.json.JSONObject;

// TODO(helper B)
public final class LocalHostConnection implements JsonChannel {
    public LocalHostConnection(Object owner, JSONObject hello, kotlin.jvm.functions.Function1 onViewerCount) {
    }

    public void connect() {
    }

    public void disconnect() {
    }

    public JSONObject readJson() {
        return null;
    }
}
