package adb.wireless.discovery;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.Socket;
import java.util.UUID;

/**
 * The privileged worker's entry point, started by the device shell with (answer port, handshake
 * token). It answers the app with the token and its instance id, then runs until the app sends
 * SHUTDOWN or goes away. A refused token ends it at once.
 */
public final class WorkerMain {
    private WorkerMain() {
    }

    public static void main(String[] args) throws Exception {
        try (Socket socket = new Socket(InetAddress.getLoopbackAddress(), Integer.parseInt(args[0]))) {
            BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream()));
            PrintWriter out = new PrintWriter(socket.getOutputStream(), true);
            out.println("HELLO " + args[1] + " " + UUID.randomUUID());
            if (!"OK".equals(in.readLine())) {
                return;
            }
            String line;
            do {
                line = in.readLine();
            } while (line != null && !line.equals("SHUTDOWN"));
            out.println("BYE");
        }
    }
}
