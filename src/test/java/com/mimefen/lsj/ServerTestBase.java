package com.mimefen.lsj;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mimefen.lsj.base.AppConstants;
import com.mimefen.lsj.utils.ToastUtils;
import com.mimefen.lsj.utils.UserSpUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import backend.Backend;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Starts the replacement server on free loopback ports before each test, points the app at it
 * (lsj.socket, lsj.http) and resets the app's static state, so each test starts like a fresh app.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestBase {
    protected Backend server;
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        server = Backend.start(0, 0);
        System.setProperty("lsj.socket", "127.0.0.1:" + server.wsPort());
        System.setProperty("lsj.http", "http://127.0.0.1:" + server.httpPort() + "/");
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        // A test that ends right after a click leaves ButterKnife's shared click guard shut: its
        // re-enabling runnable dies with that test's main looper.
        Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.setBoolean(null, true);
        ToastUtils.toast = null;
        AppConstants.city = "深圳市";
        AppConstants.searchCity = "";
        AppConstants.searchQu = "";
        AppConstants.longitude = "";
        AppConstants.latitude = "";
    }

    @After
    public void stopServer() {
        for (ActivityController<?> controller : controllers) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished by the app
            }
        }
        server.stop();
    }

    protected Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Logs a new user in on the server and stores the session as LoginActivity does. */
    protected String loginAs(String phone, String nickname) {
        String token = server.login(phone, nickname);
        UserSpUtils.putString(app(), "token", token);
        UserSpUtils.putString(app(), "nickname", nickname);
        AppConstants.token = token;
        return token;
    }

    protected <T extends FragmentActivity> T launch(Class<T> type) {
        return launch(type, new Intent(app(), type));
    }

    protected <T extends FragmentActivity> T launch(Class<T> type, Intent intent) {
        return launchController(type, intent).get();
    }

    /** Creates, starts and resumes the screen; it is destroyed after the test. */
    protected <T extends Activity> ActivityController<T> launchController(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        return controller;
    }

    /**
     * Has the server answer one socket command straight from its store (to set up follows,
     * sign-ups and messages before a screen loads them); params as key, value pairs. Returns the
     * reply and checks it is 200OK.
     */
    protected JsonObject send(String c, String... keyValues) {
        JsonObject data = new JsonObject();
        for (int i = 0; i < keyValues.length; i += 2) {
            data.addProperty(keyValues[i], keyValues[i + 1]);
        }
        String reply = server.call(c, data.toString());
        JsonObject json = JsonParser.parseString(reply).getAsJsonObject();
        if (!"200OK".equals(json.get("code").getAsString())) {
            throw new AssertionError(c + ": " + reply);
        }
        return json;
    }

    /** Idles the main looper until the condition holds, failing after ten seconds. */
    protected void waitFor(String what, Callable<Boolean> condition) {
        long deadline = System.currentTimeMillis() + 10000;
        try {
            while (true) {
                shadowOf(Looper.getMainLooper()).idle();
                if (Boolean.TRUE.equals(condition.call())) {
                    return;
                }
                assertTrue("timed out waiting for " + what, System.currentTimeMillis() < deadline);
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(what, e);
        }
    }

    protected void waitForToast(final String text) {
        waitFor("toast " + text, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    protected Intent waitForStarted(final Class<?> type) {
        final Intent[] started = new Intent[1];
        waitFor("start of " + type.getSimpleName(), new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Intent intent = shadowOf(app()).getNextStartedActivity();
                while (intent != null && (intent.getComponent() == null
                        || !type.getName().equals(intent.getComponent().getClassName()))) {
                    intent = shadowOf(app()).getNextStartedActivity();
                }
                started[0] = intent;
                return intent != null;
            }
        });
        return started[0];
    }

    /** Idles the main looper until the server counts n connected app sockets. */
    protected void waitForSockets(final int n) {
        waitFor(n + " open sockets", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.openSockets() == n;
            }
        });
    }

    /**
     * Idles until the command given to server.hangUpOn has come and been hung up on, and no loading
     * dialog is left on screen.
     */
    protected void waitForHangUp() {
        waitFor("hang-up", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !server.hangUpPending() && !loading();
            }
        });
    }

    /** Idles until no loading dialog is left on screen. */
    protected void waitForLoadingToEnd() {
        waitFor("loading to end", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !loading();
            }
        });
    }

    /** Destroys a screen that holds the only open socket; the socket closes with it. */
    protected void destroyClosesTheSocket(ActivityController<?> screen) {
        waitForSockets(1);
        screen.pause().stop().destroy();
        waitForSockets(0);
    }

    /** Whether a loading dialog (ProgressDialogUtils) is on screen. */
    protected static boolean loading() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof ProgressDialog && dialog.isShowing()) {
                return true;
            }
        }
        return false;
    }

    protected static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    protected void waitForRows(final RecyclerView list, final int n) {
        waitFor(n + " rows", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return count(list) == n;
            }
        });
    }

    protected void click(View view) {
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static boolean shown(Fragment fragment) {
        return fragment.isAdded() && !fragment.isHidden();
    }
}
