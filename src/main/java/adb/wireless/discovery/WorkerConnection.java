package adb.wireless.discovery;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.UncheckedIOException;
import java.net.Socket;

/** The app's end of the worker's answer connection: the running worker as the app holds it. */
public final class WorkerConnection implements PrivilegedWorker {
    public final Socket socket;
    public final BufferedReader in;

    public WorkerConnection(Socket socket, BufferedReader in) {
        this.socket = socket;
        this.in = in;
    }

    /** Asks the worker to stop and waits for its BYE (or its end), then closes the connection. */
    @Override
    public void shutdown() {
        try (Socket socket = this.socket) {
            new PrintWriter(socket.getOutputStream(), true).println("SHUTDOWN");
            this.in.readLine();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
