package app.agent.control;

import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

/** Live view through the pairing's relay, at its media URI with the publish token. */
public final class PublicMediaRelay extends MediaTransport {
    public PublicMediaRelay(PairingConfig pairing, JSONObject hello, Function1 onViewerCount) {
        super("public_relay", pairing.webSocketUri, hello, onViewerCount);
    }
}
