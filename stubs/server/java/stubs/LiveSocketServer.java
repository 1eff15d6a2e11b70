// Stands in for the live-result Pusher socket that HomeFragment.connectWebSocket listens to: Pusher protocol 7 over a
// plain WebSocket (connection_established, subscribe/unsubscribe, ping/pong) and channel events pushed by BackendServer.
package stubs;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Tracks each connection's subscribed channels, answers pings and subscriptions, and sends
 * broadcast events to subscribers; launch waits until onStart or a server-level onError releases
 * the latch.
 */
public final class LiveSocketServer extends WebSocketServer {
    private final Map<WebSocket, Set<String>> channels = new ConcurrentHashMap<>();
    private final CountDownLatch started = new CountDownLatch(1);
    private final AtomicInteger ids = new AtomicInteger();
    private volatile Exception failure;

    private LiveSocketServer(int port) {
        super(new InetSocketAddress("127.0.0.1", port));
        setReuseAddr(true);
    }

    /** Starts on the port (0 = any free one) and returns once it listens. */
    public static LiveSocketServer launch(int port) throws Exception {
        LiveSocketServer s = new LiveSocketServer(port);
        s.start();
        if (!s.started.await(10, TimeUnit.SECONDS) || s.failure != null) {
            s.stop(100);
            throw new IllegalStateException("live socket did not start", s.failure);
        }
        return s;
    }

    /** Sends an event to every connection subscribed to the channel; data is the JSON string Pusher carries. */
    public void broadcast(String channel, String event, String data) {
        channels.forEach((conn, subscribed) -> { if (subscribed.contains(channel) && conn.isOpen()) send(conn, event, channel, data); });
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        channels.put(conn, ConcurrentHashMap.newKeySet());
        int id = ids.incrementAndGet();
        send(conn, "pusher:connection_established", null, "{\"socket_id\":\"" + id + "." + id + "\",\"activity_timeout\":120}");
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
        JsonObject m = JsonParser.parseString(message).getAsJsonObject();
        String event = m.has("event") ? m.get("event").getAsString() : "";
        JsonElement data = m.get("data");
        if (data != null && data.isJsonPrimitive()) data = JsonParser.parseString(data.getAsString());
        String channel = data != null && data.isJsonObject() && data.getAsJsonObject().has("channel")
                ? data.getAsJsonObject().get("channel").getAsString() : null;
        Set<String> subscribed = channels.get(conn);
        if (event.equals("pusher:ping")) send(conn, "pusher:pong", null, "{}");
        else if (event.equals("pusher:subscribe") && channel != null && subscribed != null) {
            subscribed.add(channel);
            send(conn, "pusher_internal:subscription_succeeded", channel, "{}");
        } else if (event.equals("pusher:unsubscribe") && channel != null && subscribed != null) subscribed.remove(channel);
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        channels.remove(conn);
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        if (conn == null) {
            failure = ex;
            started.countDown();
        }
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    private static void send(WebSocket conn, String event, String channel, String data) {
        JsonObject o = new JsonObject();
        o.addProperty("event", event);
        if (channel != null) o.addProperty("channel", channel);
        o.addProperty("data", data);
        conn.send(o.toString());
    }
}
