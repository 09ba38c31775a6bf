/*
 * Runs as a foreground service that holds one WebSocket to the controller and mirrors its progress
 * in the static connectionState, refreshing the screen after each change. onCreate creates or
 * loads the device's EC identity and builds the hello message. onStartCommand then calls
 * reconnect, which opens a Connection; the Connection sends hello on open and hands every incoming
 * text to ControllerRuntime. The field client marks the current connection, and only its callbacks
 * may change connectionState. onDestroy clears running, the network callback and client before
 * closing, then resets the state to off.
 */
package dev.telderio.companion;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ServiceInfo;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.IBinder;
import android.util.Base64;
import android.util.Log;

import java.net.URI;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.HashMap;
import java.util.Map;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.json.JSONObject;

import app.agent.control.AgentSupport;
import app.agent.control.ControlSupportKt;
import app.agent.control.ControllerRuntime;
import app.agent.control.NetworkChangeCallback;
import app.agent.control.PairingConfig;

/** The runtime: a foreground service that keeps the WebSocket connection to the controller. */
public final class ControlConnectionService extends Service {
    /** off, connecting, connected, disconnected or failed. */
    public static volatile String connectionState = "off";
    /** The running service, or null. */
    public static volatile ControlConnectionService running;

    /**
     * Replaced by reconnect and nulled by onDestroy; Connection.setState compares against it, so a
     * superseded connection's late callbacks leave connectionState alone.
     */
    public volatile Connection client;
    /** The hello message: the device's identity. */
    public String hello;
    public final NetworkChangeCallback networkCallback = new NetworkChangeCallback();

    /** The connection to the controller; its callbacks run on its own thread. */
    public static final class Connection extends WebSocketClient {
        public final ControlConnectionService service;

        Connection(ControlConnectionService service, URI uri, Map<String, String> headers) {
            super(uri, headers);
            this.service = service;
        }

        @Override
        public void onOpen(ServerHandshake handshake) {
            // Sent first on every new connection, so the controller learns the device's
            // fingerprint and public key before anything else from it.
            send(service.hello);
            setState("connected");
        }

        @Override
        public void onMessage(String text) {
            ControllerRuntime.receive(service, text);
        }

        @Override
        public void onClose(int code, String reason, boolean remote) {
            // A connection that never opened failed; one that did was dropped.
            setState("connecting".equals(connectionState) ? "failed" : "disconnected");
        }

        @Override
        public void onError(Exception e) {
            Log.w("ControlConnection", "connection error", e);
        }

        private void setState(String state) {
            // A replaced or closed connection no longer speaks for the runtime.
            if (service.client == this) {
                connectionState = state;
                MainActivity.refreshShown();
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Published so other classes can reach this instance while it runs; onDestroy clears it.
        running = this;
        ControlSupportKt.startForeground(this, "telderio_runtime", 4100, R.string.runtime_title_on, R.string.runtime_notification_text,
                ServiceInfo.FOREGROUND_SERVICE_TYPE_CONNECTED_DEVICE);
        // Registered for the service's lifetime and unregistered in onDestroy with the same
        // object.
        getSystemService(ConnectivityManager.class).registerDefaultNetworkCallback(this.networkCallback);
        try {
            String publicKey = identityKey();
            this.hello = new JSONObject().put("type", "hello").put("fingerprint", AgentSupport.fingerprint(publicKey))
                    .put("public_key", publicKey).put("device", Build.MODEL).toString();
        } catch (Exception e) {
            // Without an identity there is no hello to send, so a key failure aborts creation of
            // the service.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        reconnect();
        // START_STICKY asks the system to recreate a killed service; its next onStartCommand calls
        // reconnect again.
        return START_STICKY;
    }

    /** Connects unless a connection is open or opening. */
    public synchronized void reconnect() {
        // Only off, disconnected and failed go on, so repeated starts don't open a second socket
        // while one is live.
        if ("connected".equals(connectionState) || "connecting".equals(connectionState)) {
            return;
        }
        // A pairing goes through its relay with its token; without one, to host_endpoint.
        PairingConfig pairing = ControlSupportKt.loadPairingConfig(this);
        String endpoint = pairing != null ? pairing.relay
                : getSharedPreferences("telderio", MODE_PRIVATE).getString("host_endpoint", "ws://127.0.0.1:8765/device");
        // Stays empty when there is no pairing or the pairing has no relay token.
        Map<String, String> headers = new HashMap<>();
        if (pairing != null && pairing.relayToken != null) {
            headers.put("Authorization", "Bearer " + pairing.relayToken);
        }
        // A non-null result is the reason the endpoint is refused; the state becomes failed
        // without any socket being opened.
        String error = AgentSupport.endpointErrorMessage(endpoint);
        if (error != null) {
            Log.w("ControlConnection", error);
            connectionState = "failed";
        } else {
            this.client = new Connection(this, URI.create(endpoint), headers);
            // Set before connect, so a connection that closes without ever opening finds
            // connecting and is reported as failed rather than disconnected.
            connectionState = "connecting";
            this.client.connect();
        }
        MainActivity.refreshShown();
    }

    /** The device's public key (base64), from the EC key pair created on first use. */
    private String identityKey() throws Exception {
        SharedPreferences prefs = getSharedPreferences("telderio", MODE_PRIVATE);
        String publicKey = prefs.getString("identity_public_key", null);
        if (publicKey == null) {
            // The pair is made only when no public key is stored; the private key and fingerprint
            // are saved beside it, and later calls return the stored public key.
            KeyPair pair = KeyPairGenerator.getInstance("EC").generateKeyPair();
            // NO_WRAP gives one unbroken base64 line.
            publicKey = Base64.encodeToString(pair.getPublic().getEncoded(), Base64.NO_WRAP);
            prefs.edit().putString("identity_public_key", publicKey)
                    .putString("identity_private_key", Base64.encodeToString(pair.getPrivate().getEncoded(), Base64.NO_WRAP))
                    .putString("identity_fingerprint", AgentSupport.fingerprint(publicKey)).apply();
        }
        return publicKey;
    }

    @Override
    public void onDestroy() {
        running = null;
        getSystemService(ConnectivityManager.class).unregisterNetworkCallback(this.networkCallback);
        Connection closing = this.client;
        // Cleared before close, so the closing connection's onClose fails the client check and
        // cannot overwrite the off state set below.
        this.client = null;
        if (closing != null) {
            closing.close();
        }
        connectionState = "off";
        MainActivity.refreshShown();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
