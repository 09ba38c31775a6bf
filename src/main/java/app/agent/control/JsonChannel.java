package app.agent.control;

import org.json.JSONObject;

/** Live view's transport to the host. */
public interface JsonChannel {
    void connect() throws java.io.IOException;

    void disconnect();

    JSONObject readJson();

    /** Sends one encoded frame as a binary message. */
    void send(byte[] frame);
}
