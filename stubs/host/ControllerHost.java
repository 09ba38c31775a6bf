package host;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

/**
 * Stand-in for the controller program (the host) and its relay: a WebSocket server on loopback.
 * It records every message that arrives, with the path and the Authorization header of its
 * connection, and sends text to the connections of a path. Run alone it prints what arrives and
 * sends each line typed as "PATH TEXT".
 */
public final class ControllerHost extends WebSocketServer {
    /** One message that arrived: text, or binary data. */
    public static final class Received {
        public final String path;
        public final String authorization;
        public final String text;
        public final byte[] data;

        Received(String path, String authorization, String text, byte[] data) {
            this.path = path;
            this.authorization = authorization;
            this.text = text;
            this.data = data;
        }

        @Override
        public String toString() {
            return path + " " + (text != null ? text : data.length + " bytes");
        }
    }

    public final List<Received> received = new ArrayList<>();
    /** Prints each message as it arrives. */
    public boolean echo;

    public ControllerHost(int port) {
        super(new InetSocketAddress("127.0.0.1", port));
        setReuseAddr(true);
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        conn.setAttachment(new String[] {handshake.getResourceDescriptor(), handshake.getFieldValue("Authorization")});
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
        record(conn, message, null);
    }

    @Override
    public void onMessage(WebSocket conn, ByteBuffer message) {
        byte[] data = new byte[message.remaining()];
        message.get(data);
        record(conn, null, data);
    }

    private void record(WebSocket conn, String text, byte[] data) {
        String[] info = conn.getAttachment();
        Received message = new Received(info[0], info[1], text, data);
        if (echo) {
            System.out.println("<- " + message);
        }
        synchronized (received) {
            received.add(message);
            received.notifyAll();
        }
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
    }

    @Override
    public void onStart() {
    }

    /** Sends text to every open connection whose path starts with pathPrefix; returns how many. */
    public int send(String pathPrefix, String text) {
        int sent = 0;
        for (WebSocket conn : getConnections()) {
            String[] info = conn.getAttachment();
            if (info != null && info[0].startsWith(pathPrefix) && conn.isOpen()) {
                conn.send(text);
                sent++;
            }
        }
        return sent;
    }

    /** Closes every open connection, as a dropped network would. */
    public void dropAll() {
        for (WebSocket conn : getConnections()) {
            conn.closeConnection(1006, "dropped");
        }
    }

    /** The first message that matches, waiting up to timeoutMs; null when none came. */
    public Received await(Predicate<Received> match, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        synchronized (received) {
            while (true) {
                for (Received message : received) {
                    if (match.test(message)) {
                        return message;
                    }
                }
                long left = end - System.currentTimeMillis();
                if (left <= 0) {
                    return null;
                }
                received.wait(left);
            }
        }
    }

    public static void main(String[] args) throws Exception {
        ControllerHost host = new ControllerHost(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        host.echo = true;
        host.start();
        System.out.println("controller host on ws://127.0.0.1:" + host.getPort());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            int space = line.indexOf(' ');
            if (space > 0) {
                System.out.println("sent to " + host.send(line.substring(0, space), line.substring(space + 1)));
            }
        }
    }
}
