/*
 * Boots the app as a returning user and prints what its first screen shows. loginAs stores the
 * session, and the launcher intent from the package manager names the activity that Robolectric
 * builds and runs through setup. waitFor then blocks until the home list has rows. Only after that
 * are the server ports, the fragments in front and every visible non-empty text written to
 * standard output, so the printout reflects loaded data rather than an empty layout.
 */
package com.mimefen.lsj;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.concurrent.Callable;

/**
 * The start command's example (README): the replacement server runs, a returning user's session is
 * stored, the manifest's launcher activity starts under Robolectric, and once the home tab has
 * loaded the screen's visible texts are printed. Run it with mvn -q test -Dtest=StartApp.
 */
public class StartApp extends ServerTestBase {

    @Test
    public void start() {
        // Stored before the activity is built, because setup runs its create, start and resume
        // steps immediately.
        loginAs("13800000000", "玩家");
        Intent launcher = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        final FragmentActivity activity = (FragmentActivity) Robolectric.buildActivity(activityClass(launcher), launcher).setup().get();
        final View root = activity.getWindow().getDecorView();
        waitFor("home", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                android.support.v7.widget.RecyclerView live = root.findViewById(R.id.rv_ing_home);
                // An adapter alone is not enough, since it may be set before any data arrives, so
                // at least one item is required.
                return live.getAdapter() != null && live.getAdapter().getItemCount() > 0;
            }
        });
        System.out.println("server: ws://127.0.0.1:" + server.wsPort() + "  http://127.0.0.1:" + server.httpPort() + "/");
        System.out.println("started: " + activity.getClass().getName());
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Only fragments from the app's own package that are not hidden are reported;
            // fragments of any other package are skipped by the name prefix.
            if (!f.isHidden() && f.getClass().getName().startsWith("com.mimefen.lsj")) {
                System.out.println("tab in front: " + f.getClass().getSimpleName());
            }
        }
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        System.out.println("screen shows:" + texts);
    }

    @SuppressWarnings("unchecked")
    private static Class<FragmentActivity> activityClass(Intent launcher) {
        try {
            // Class.forName needs the launcher intent to name its component; a missing class is
            // rethrown as an IllegalStateException so the test fails without a checked throws
            // clause.
            return (Class<FragmentActivity>) Class.forName(launcher.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void collect(View view, StringBuilder out) {
        // Whole subtrees are skipped here, because isShown is false when the view or any ancestor
        // is not visible, so their texts never print.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
