package app.agent.control;

import android.content.Context;

import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

/** Live view straight to the host at the host_endpoint preference. */
public final class LocalHostConnection extends MediaTransport {
    public LocalHostConnection(Context owner, JSONObject hello, Function1 onViewerCount) {
        super("local_host", owner.getSharedPreferences("telderio", Context.MODE_PRIVATE).getString("host_endpoint", "ws://127.0.0.1:8765/device"),
                hello, onViewerCount);
    }
}
