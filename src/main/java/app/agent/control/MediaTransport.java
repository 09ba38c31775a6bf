package app.agent.control;

import android.net.Uri;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.URI;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function1;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Live view's WebSocket (LocalHostConnection, PublicMediaRelay): media_hello as text once
 * connected, frames as binary messages; the host's {"type":"viewers","count":N} goes to
 * onViewerCount.
 */
public abstract class MediaTransport implements JsonChannel {
    public final String kind;
    public final JSONObject hello;
    public final Function1 onViewerCount;
    public final WebSocketClient socket;
    public volatile int viewers;
    public volatile long sentFrames;

    MediaTransport(String kind, String uri, JSONObject hello, Function1 onViewerCount) {
        this.kind = kind;
        this.hello = hello;
        this.onViewerCount = onViewerCount;
        this.socket = new WebSocketClient(URI.create(uri)) {
            @Override
            public void onOpen(ServerHandshake handshake) {
            }

            @Override
            public void onMessage(String text) {
                try {
                    JSONObject message = new JSONObject(text);
                    // The host's other messages are for the runtime's connection.
                    if ("viewers".equals(message.optString("type"))) {
                        viewers = message.getInt("count");
                        MediaTransport.this.onViewerCount.invoke(viewers);
                    }
                } catch (JSONException e) {
                    // Not JSON: not for live view.
                }
            }

            @Override
            public void onClose(int code, String reason, boolean remote) {
            }

            @Override
            public void onError(Exception e) {
            }
        };
    }

    @Override
    public void connect() throws IOException {
        try {
            if (!socket.connectBlocking(10, TimeUnit.SECONDS)) {
                throw new IOException("Cannot reach " + where());
            }
        } catch (InterruptedException e) {
            throw new InterruptedIOException();
        }
        socket.send(hello.toString());
    }

    @Override
    public void disconnect() {
        socket.close();
    }

    @Override
    public void send(byte[] frame) {
        // Frames made while the connection is down are dropped.
        if (socket.isOpen()) {
            socket.send(frame);
            sentFrames++;
        }
    }

    @Override
    public JSONObject readJson() {
        try {
            return new JSONObject().put("type", kind).put("url", where()).put("connected", socket.isOpen())
                    .put("viewer_count", viewers).put("sent_frames", sentFrames);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The endpoint without its query (the relay's token). */
    private String where() {
        return Uri.parse(socket.getURI().toString()).buildUpon().clearQuery().build().toString();
    }
}
