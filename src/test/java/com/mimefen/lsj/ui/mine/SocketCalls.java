package com.mimefen.lsj.ui.mine;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import backend.Backend;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * Sends socket commands to the test server as another client would, to set up a user's follows,
 * sign-ups and messages before a screen loads them.
 */
public final class SocketCalls {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private SocketCalls() {
    }

    /** One command with params as key, value pairs; returns the reply and checks it is 200OK. */
    public static JsonObject send(Backend server, String c, String... keyValues) {
        JsonObject data = new JsonObject();
        for (int i = 0; i < keyValues.length; i += 2) {
            data.addProperty(keyValues[i], keyValues[i + 1]);
        }
        final BlockingQueue<String> replies = new ArrayBlockingQueue<>(1);
        Request request = new Request.Builder().url("ws://127.0.0.1:" + server.wsPort()).build();
        WebSocket socket = CLIENT.newWebSocket(request, new WebSocketListener() {
            @Override
            public void onMessage(WebSocket webSocket, String text) {
                replies.offer(text);
            }
        });
        JsonObject frame = new JsonObject();
        frame.addProperty("c", c);
        frame.add("data", data);
        socket.send(frame.toString());
        try {
            String reply = replies.poll(10, TimeUnit.SECONDS);
            if (reply == null) {
                throw new AssertionError(c + ": no reply");
            }
            JsonObject json = JsonParser.parseString(reply).getAsJsonObject();
            if (!"200OK".equals(json.get("code").getAsString())) {
                throw new AssertionError(c + ": " + reply);
            }
            return json;
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        } finally {
            socket.close(1000, null);
        }
    }
}
