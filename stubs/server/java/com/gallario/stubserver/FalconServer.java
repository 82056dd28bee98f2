package com.gallario.stubserver;

import com.google.gson.JsonObject;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import org.java_websocket.WebSocket;
import org.java_websocket.framing.CloseFrame;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

/**
 * Stands in for the ID-check SDK's liveness WebSocket server ("Falcon"), which can't be had: a Java-WebSocket server on
 * a loopback port that the SDK's NetworkService reaches through the system property {@code idcheckio.falcon.url}.
 * A session is admitted with the token the gateway issued for its liveness, chip-reading or video-scan task ({@code ?token=}); what the engine
 * sends is kept against that task (bytes received) and a normal close ends the task: ENDED when something was
 * received, else FAILED. What the engine and the real server say to each other is the engine's own: nothing is
 * answered back.
 */
final class FalconServer extends WebSocketServer {
    private static FalconServer running;
    private final BankServer s;
    private final CountDownLatch started = new CountDownLatch(1);

    private FalconServer(BankServer s) {
        super(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
        this.s = s;
    }

    /** Serves the liveness sessions of {@code s} (started on the first liveness of that server). */
    static synchronized void serve(BankServer s) throws Exception {
        if (running != null && running.s == s) return;
        if (running != null) running.stop(0);
        running = new FalconServer(s);
        running.setReuseAddr(true);
        running.start();
        running.started.await();
        System.setProperty("idcheckio.falcon.url", "ws://127.0.0.1:" + running.getPort() + "/wss-falcon");
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        String query = URI.create(handshake.getResourceDescriptor()).getQuery();
        String token = query == null || !query.startsWith("token=") ? "" : query.substring(6);
        for (String uid : new ArrayList<>(tasks().keySet())) {
            JsonObject task = tasks().getAsJsonObject(uid);
            if (task.has("token") && task.get("token").getAsString().equals(token) && task.get("status").getAsString().endsWith("_STARTED")) {
                conn.setAttachment(task);
                return;
            }
        }
        conn.close(CloseFrame.POLICY_VALIDATION, "invalid token");
    }

    @Override
    public void onMessage(WebSocket conn, ByteBuffer message) {
        JsonObject task = conn.getAttachment();
        synchronized (task) {
            task.addProperty("received", task.get("received").getAsLong() + message.remaining());
        }
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
        onMessage(conn, ByteBuffer.wrap(message.getBytes(java.nio.charset.StandardCharsets.UTF_8)));
    }

    /** The engine's close frame ends the task by its code (onClose says 1006 when the library reads the socket's end before it has noted the frame). */
    @Override
    public void onClosing(WebSocket conn, int code, String reason, boolean remote) {
        if (remote) onClose(conn, code, reason, true);
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        JsonObject task = conn.getAttachment();
        if (task == null) return;
        synchronized (task) {
            if (task.get("status").getAsString().endsWith("_STARTED"))
                task.addProperty("status", code == CloseFrame.NORMAL && task.get("received").getAsLong() > 0 ? "ENDED" : "FAILED");
        }
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
    }

    private JsonObject tasks() {
        return s.data.root.getAsJsonObject("idcheckio").getAsJsonObject("tasks");
    }
}
