/*
 * Sends a form POST through one shared OkHttpClient and hands the outcome back on the main thread.
 * post() queues onStart, builds the form, and enqueues the call. The network callback builds
 * exactly one result Runnable, and finish() posts that result and onFinish together. replaceHost
 * lets a system property point every request at another server.
 */
package com.mimefen.lsj.api.service;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Form POSTs off the main thread. The listener hears, on the main thread: onStart, then onSuccess
 * for a JSON-object reply (whatever its code), onFailure for a non-2xx status or onExcetion for an
 * I/O or parse error, then onFinish.
 */
public class HttpUtils {
    /**
     * One client for all calls, so connections and threads are pooled.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static void post(String url, Map<String, String> params, final HttpListener listener) {
        // A main-looper Handler, so listener calls run on the UI thread whatever thread calls
        // post().
        final Handler handler = new Handler(Looper.getMainLooper());
        // Posted before the call is enqueued, so onStart is ahead of the result in the same queue.
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onStart();
            }
        });
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            // A null value is sent as an empty string, since FormBody.Builder.add needs a non-null
            // value.
            form.add(param.getKey(), param.getValue() == null ? "" : param.getValue());
        }
        // The url goes through replaceHost, so lsj.http redirects these requests too.
        Request request = new Request.Builder().url(replaceHost(url)).post(form.build()).build();
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                finish(handler, listener, new Runnable() {
                    @Override
                    public void run() {
                        listener.onExcetion(String.valueOf(e.getMessage()));
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                Runnable result;
                try {
                    // The body, code and message are read here, before the finally block closes
                    // the response, because the Runnables run later.
                    final String body = response.body().string();
                    final String code = String.valueOf(response.code());
                    final String message = response.message();
                    if (!response.isSuccessful()) {
                        result = new Runnable() {
                            @Override
                            public void run() {
                                listener.onFailure(code, message);
                            }
                        };
                    } else {
                        // The body must parse as a JSON object. An array or plain text throws
                        // JSONException and ends in onExcetion.
                        final JSONObject json = new JSONObject(body);
                        result = new Runnable() {
                            @Override
                            public void run() {
                                listener.onSuccess(json, body);
                            }
                        };
                    }
                } catch (final IOException | JSONException e) {
                    result = new Runnable() {
                        @Override
                        public void run() {
                            listener.onExcetion(String.valueOf(e.getMessage()));
                        }
                    };
                } finally {
                    // Closing on every path releases the connection even when reading or parsing
                    // failed.
                    response.close();
                }
                // Each branch above assigns result, so exactly one outcome is posted.
                finish(handler, listener, result);
            }
        });
    }

    /**
     * The outcome and onFinish run in one posted Runnable, so onFinish always follows right after
     * it.
     */
    private static void finish(Handler handler, final HttpListener listener, final Runnable result) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                result.run();
                listener.onFinish();
            }
        });
    }

    /**
     * With the system property lsj.http (http://HOST:PORT/) set, its scheme, host and port take the
     * place of the url's; the path and query stay. Unset, the url is returned as it is.
     */
    public static String replaceHost(String url) {
        String local = System.getProperty("lsj.http");
        HttpUrl to = local == null ? null : HttpUrl.parse(local);
        HttpUrl from = HttpUrl.parse(url);
        if (to == null || from == null) {
            return url;
        }
        // For example, with lsj.http set to port 8080 on another host, a url whose path and query
        // are /pay?x=1 becomes that host and port with /pay?x=1 kept. If either value fails to
        // parse, the url is returned unchanged.
        return from.newBuilder().scheme(to.scheme()).host(to.host()).port(to.port()).build().toString();
    }
}
