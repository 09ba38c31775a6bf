package app.agent.control;

import android.net.Uri;

/**
 * A pairing with a controller, as the pairing_* preferences hold it. webSocketUri is the relay's
 * media URI, null when the pairing has no media publish token.
 */
public final class PairingConfig {
    public final String relay;
    public final String source;
    public final String relayToken;
    public final String mediaPublishToken;
    public final String hostKey;
    public final String hostName;
    public final long pairedAt;
    public final String webSocketUri;

    public PairingConfig(String relay, String source, String relayToken, String mediaPublishToken, String hostKey,
            String hostName, long pairedAt) {
        this.relay = relay;
        this.source = source;
        this.relayToken = relayToken;
        this.mediaPublishToken = mediaPublishToken;
        this.hostKey = hostKey;
        this.hostName = hostName;
        this.pairedAt = pairedAt;
        // The media endpoint sits beside the relay's device endpoint, keyed by the publish token.
        this.webSocketUri = mediaPublishToken == null ? null : Uri.parse(relay).buildUpon().clearQuery().fragment(null)
                .path("/media").appendQueryParameter("token", mediaPublishToken).build().toString();
    }
}
