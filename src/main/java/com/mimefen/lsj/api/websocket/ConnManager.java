package com.mimefen.lsj.api.websocket;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * One WebSocket connection to ws://host:port (the system property lsj.socket=HOST:PORT takes the
 * place of both). Each request goes out as one text frame {"c":command,"data":params}; each frame
 * the server sends is passed raw to response(). open(), response() and close() are posted to the
 * main thread and go to the listener set last, so a listener set right after connect() still gets
 * open(). Nothing is queued: a message sent while the socket is not open is dropped, and callers
 * send it again from open().
 */
public class ConnManager {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final String host;
    private final int port;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private RequestListener listener;
    /*正在打开或已打开的连接, 关闭后为 null*/
    private WebSocket webSocket;
    private boolean open;

    public ConnManager(Context context, String host, int port) {
        String socket = System.getProperty("lsj.socket");
        if (socket != null && socket.lastIndexOf(':') > 0) {
            host = socket.substring(0, socket.lastIndexOf(':'));
            port = Integer.parseInt(socket.substring(socket.lastIndexOf(':') + 1));
        }
        this.host = host;
        this.port = port;
    }

    /**
     * Opens the connection in the background; does nothing while it is open or opening.
     */
    public void connect() {
        if (webSocket != null) {
            return;
        }
        Request request = new Request.Builder().url("ws://" + host + ":" + port).build();
        webSocket = CLIENT.newWebSocket(request, new WebSocketListener() {
            @Override
            public void onOpen(final WebSocket ws, Response response) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (ws != webSocket) {
                            return;
                        }
                        open = true;
                        if (listener != null) {
                            listener.open();
                        }
                    }
                });
            }

            @Override
            public void onMessage(final WebSocket ws, final String text) {
                final long time = System.currentTimeMillis();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (ws == webSocket && listener != null) {
                            listener.response(text, time);
                        }
                    }
                });
            }

            @Override
            public void onClosing(WebSocket ws, int code, String reason) {
                ws.close(1000, null);
                closed(ws, code, reason);
            }

            @Override
            public void onFailure(WebSocket ws, Throwable t, Response response) {
                closed(ws, 1006, String.valueOf(t.getMessage()));
            }
        });
    }

    private void closed(final WebSocket ws, final int code, final String reason) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (ws != webSocket) {
                    return;
                }
                webSocket = null;
                open = false;
                if (listener != null) {
                    listener.close(code, reason);
                }
            }
        });
    }

    public boolean isConnect() {
        return open;
    }

    /**
     * json is the params object's text; it is sent as the frame's "data" object.
     */
    public void sendMessage(String c, String json) {
        if (!open) {
            return;
        }
        webSocket.send("{\"c\":" + JSONObject.quote(c) + ",\"data\":" + json + "}");
    }

    /**
     * Closes the connection and drops the listener, which gets no further calls; connect() opens a
     * new connection.
     */
    public void disconnect() {
        listener = null;
        open = false;
        if (webSocket != null) {
            webSocket.close(1000, null);
            webSocket = null;
        }
    }

    public void SetRequestListener(RequestListener listener) {
        this.listener = listener;
    }

    public interface RequestListener {
        void open();

        void response(String json, long heartTime);

        void close(int code, String reason);
    }
}
