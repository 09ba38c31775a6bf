package adbd;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the phone's adbd with wireless debugging on (there is no device here): a pairing
 * service showing a 6-digit code and a connect service with a shell, both on loopback. Protocol,
 * one line each way: pairing "PAIR code key" → "OK connectPort" | "FAIL message"; connect
 * "CONNECT key" (a paired key only) → "OK", then "SHELL class args..." starts class.main(args)
 * on a thread in this JVM, as app_process would → "OK".
 */
public final class AdbdStandIn {
    public final String code = String.format("%06d", new SecureRandom().nextInt(1000000));
    public final ServerSocket pairing = new ServerSocket(0, 5, InetAddress.getLoopbackAddress());
    public final ServerSocket connect = new ServerSocket(0, 5, InetAddress.getLoopbackAddress());
    /** The last process the shell started. */
    public volatile Thread process;
    private final Set<String> pairedKeys = ConcurrentHashMap.newKeySet();

    public AdbdStandIn() throws Exception {
        serve(pairing, true);
        serve(connect, false);
    }

    private void serve(ServerSocket server, boolean pairingService) {
        Thread loop = new Thread(() -> {
            while (true) {
                try (Socket socket = server.accept()) {
                    BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream()));
                    PrintWriter out = new PrintWriter(socket.getOutputStream(), true);
                    String[] words = in.readLine().split(" ");
                    if (pairingService) {
                        if (words[1].equals(code)) {
                            pairedKeys.add(words[2]);
                            out.println("OK " + connect.getLocalPort());
                        } else {
                            out.println("FAIL Wrong pairing code");
                        }
                    } else if (!pairedKeys.contains(words[1])) {
                        out.println("FAIL Not paired");
                    } else {
                        out.println("OK");
                        String[] command = in.readLine().split(" ");
                        String[] args = Arrays.copyOfRange(command, 2, command.length);
                        Thread started = new Thread(() -> {
                            try {
                                Class.forName(command[1]).getMethod("main", String[].class).invoke(null, (Object) args);
                            } catch (ReflectiveOperationException e) {
                                e.printStackTrace();
                            }
                        }, "shell " + command[1]);
                        started.start();
                        process = started;
                        out.println("OK");
                    }
                } catch (Exception e) {
                    if (server.isClosed()) return;
                }
            }
        }, "adbd " + server.getLocalPort());
        loop.setDaemon(true);
        loop.start();
    }
}
