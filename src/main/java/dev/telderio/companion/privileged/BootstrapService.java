/*
 * Runs enhanced mode's bootstrap as a foreground service over loopback sockets. A local_adb_listen
 * start only publishes WAITING_FOR_CODE. Any other start takes a fresh token, the stored adb key,
 * and the ports and code from the intent, then runs bootstrap on its own thread. bootstrap pairs,
 * connects, asks adbd to launch WorkerMain with a reply port and the token, accepts workers until
 * one presents that token, and hands its socket to PrivilegedManager. The static step names the
 * socket being waited on, so closing it from outside ends the wait with an exception that is
 * published as FAILED.
 */
package dev.telderio.companion.privileged;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ServiceInfo;
import android.os.IBinder;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.UUID;

import adb.wireless.discovery.PrivilegedManager;
import adb.wireless.discovery.PrivilegedState;
import adb.wireless.discovery.PrivilegedWorker;
import adb.wireless.discovery.WorkerConnection;
import adb.wireless.discovery.WorkerMain;
import adb.wireless.discovery.WorkerState;
import app.agent.control.ControlSupportKt;
import dev.telderio.companion.R;

/**
 * Enhanced mode's start: pairs with wireless debugging and launches the privileged worker. Talks
 * to the phone's adbd in lines: pairing "PAIR code key" → "OK connectPort" | "FAIL message",
 * connect "CONNECT key" → "OK", then "SHELL class args" → "OK". The worker answers on a loopback
 * port with "HELLO token instanceId" and gets "OK" or "REFUSED".
 */
public final class BootstrapService extends Service {
    /** What the running bootstrap waits on; PrivilegedManager.stopBootstrap closes it. */
    public static volatile Closeable step;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Entered on every start, whichever action the intent carries.
        ControlSupportKt.startForeground(this, "telderio_enhanced", 4102, R.string.notification_channel_name,
                R.string.enhanced_notification_text, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC);
        if ("local_adb_listen".equals(intent.getAction())) {
            // The phone's wireless-debugging screen shows the pairing port and code: the user enters them.
            PrivilegedManager.publishState(this, new PrivilegedState(WorkerState.WAITING_FOR_CODE, null, null));
            return START_NOT_STICKY;
        }
        // A new token makes any earlier bootstrap stale: it no longer publishes, its worker is refused.
        String token = UUID.randomUUID().toString();
        // Set before the thread starts, so from here on an older bootstrap fails its token checks.
        PrivilegedManager.handshakeToken = token;
        SharedPreferences prefs = getSharedPreferences("telderio", MODE_PRIVATE);
        // The key is created on first use and reused, so later pairings present the same key to
        // adbd.
        if (!prefs.contains("adb_key")) {
            prefs.edit().putString("adb_key", UUID.randomUUID().toString()).apply();
        }
        String key = prefs.getString("adb_key", null);
        // Missing extras give 0; a connect port of 0 means the port named in the pairing reply is
        // used.
        int port = intent.getIntExtra("port", 0);
        String code = intent.getStringExtra("code");
        int connectPort = intent.getIntExtra("connect_port", 0);
        // Socket work runs off the thread that calls onStartCommand.
        new Thread(() -> bootstrap(token, key, port, code, connectPort), "bootstrap").start();
        return START_NOT_STICKY;
    }

    private void bootstrap(String token, String key, int port, String code, int connectPort) {
        InetAddress loopback = InetAddress.getLoopbackAddress();
        try {
            publish(token, WorkerState.PAIRING, null);
            String paired;
            try (Socket pairing = new Socket(loopback, port)) {
                // Exposed so PrivilegedManager.stopBootstrap can close the socket the read is
                // blocked on; the read then throws, and the bootstrap ends in FAILED.
                step = pairing;
                paired = send(pairing, "PAIR " + code + " " + key);
            }
            publish(token, WorkerState.CONNECTING, null);
            // Port 0 lets the system pick a free port, which the SHELL line passes to the worker;
            // the backlog is 1 and the socket is bound to loopback.
            try (ServerSocket answer = new ServerSocket(0, 1, loopback);
                 Socket adb = new Socket(loopback, connectPort != 0 ? connectPort : Integer.parseInt(paired))) {
                step = adb;
                send(adb, "CONNECT " + key);
                publish(token, WorkerState.STARTING, null);
                // The worker is told the reply port and the token, which it must send back in its
                // HELLO line.
                send(adb, "SHELL " + WorkerMain.class.getName() + " " + answer.getLocalPort() + " " + token);
                // From here a stop closes the listening socket, so accept throws instead of
                // waiting out the timeout.
                step = answer;
                // Each accept waits at most 15 s; the resulting SocketTimeoutException ends the
                // bootstrap as FAILED.
                answer.setSoTimeout(15000);
                // Refused callers are closed and the loop keeps accepting, so only a worker with
                // the right token ends it.
                while (true) {
                    Socket worker = answer.accept();
                    BufferedReader in = new BufferedReader(new InputStreamReader(worker.getInputStream()));
                    // HELLO token instanceId splits into hello[1], the token, and hello[2], the
                    // worker's instance id.
                    String[] hello = in.readLine().split(" ");
                    PrintWriter out = new PrintWriter(worker.getOutputStream(), true);
                    // The token must be this bootstrap's and still the current one; a newer start
                    // changes handshakeToken and so refuses this bootstrap's worker.
                    if (hello[1].equals(token) && token.equals(PrivilegedManager.handshakeToken)) {
                        out.println("OK");
                        // One worker runs at a time: an earlier pairing's worker is ended (one already gone throws).
                        PrivilegedWorker earlier = PrivilegedManager.workerBinder;
                        // The accepted socket and its reader are handed over open; this method
                        // never closes them, so the worker stays reachable.
                        PrivilegedManager.workerBinder = new WorkerConnection(worker, in);
                        if (earlier != null) {
                            try {
                                earlier.shutdown();
                            } catch (UncheckedIOException gone) {
                                // its connection is already closed
                            }
                        }
                        // Stored before READY is published, so readers reacting to the state find
                        // the new id.
                        PrivilegedManager.instanceId = hello[2];
                        PrivilegedManager.publishState(this, new PrivilegedState(WorkerState.READY, null, hello[2]));
                        return;
                    }
                    out.println("REFUSED");
                    worker.close();
                }
            }
        } catch (Exception e) {
            // Any failure, from an adbd FAIL to a timeout or a closed socket, is published only
            // while this bootstrap's token is current.
            publish(token, WorkerState.FAILED, e.getMessage());
        }
    }

    /**
     * Sends one line to adbd and returns the rest of its "OK" answer; "FAIL message" throws. adbd
     * answers only after each line, so a fresh reader per call loses nothing.
     */
    private static String send(Socket socket, String line) throws IOException {
        new PrintWriter(socket.getOutputStream(), true).println(line);
        String reply = new BufferedReader(new InputStreamReader(socket.getInputStream())).readLine();
        if (!reply.startsWith("OK")) {
            // For example, FAIL Wrong pairing code throws with the message Wrong pairing code,
            // which the screen shows after Failed:.
            throw new IOException(reply.substring(5));
        }
        // For example, OK 37215 returns 37215, and a bare OK returns an empty string.
        return reply.substring(2).trim();
    }

    private void publish(String token, WorkerState state, String message) {
        // A stale bootstrap, whose token has been replaced, publishes nothing.
        if (token.equals(PrivilegedManager.handshakeToken)) {
            PrivilegedManager.publishState(this, new PrivilegedState(state, message, null));
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
