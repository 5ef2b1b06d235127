package com.mimefen.lsj.ui.home.match;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.mimefen.lsj.R;
import com.mimefen.lsj.ServerTestBase;
import com.mimefen.lsj.base.AppConstants;
import com.mimefen.lsj.ui.MainActivity;

import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/**
 * Steps shared by the match screens' tests: start from the home tab, wait for list rows, scroll a
 * list to its end, open a match detail as a list row does, tap and wait for a toast.
 */
public abstract class MatchScreens extends ServerTestBase {

    /** Starts the app at MainActivity, taps a home entry and returns the Intent it starts. */
    protected Intent fromHome(int entry, Class<?> screen) {
        MainActivity main = launch(MainActivity.class);
        click(main.findViewById(entry));
        return waitForStarted(screen);
    }

    /** Waits until the list holds count rows and has laid some of them out. */
    protected void waitRows(final RecyclerView list, final int count) {
        waitFor(count + " rows", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter() != null && list.getAdapter().getItemCount() == count && list.getChildCount() > 0;
            }
        });
    }

    /** The laid-out row at an adapter position (scrolled into view). */
    protected View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    /** Scrolls the list to its last row, as a user asking for the next page does. */
    protected void scrollToEnd(RecyclerView list) {
        list.scrollBy(0, 100000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view and waits for the toast it should bring (an earlier toast of the same text does not count). */
    protected void clickForToast(View view, String toast) {
        ShadowToast.reset();
        click(view);
        waitForToast(toast);
    }

    /** Opens MatchDetailActivity with the ids a match row sets, and waits for its rule tab to fill. */
    protected MatchDetailActivity openDetail(String type, String gameId, String netcafeId) {
        return openDetailScreen(type, gameId, netcafeId).get();
    }

    /** As openDetail, returning the screen's controller. */
    protected ActivityController<MatchDetailActivity> openDetailScreen(String type, String gameId, String netcafeId) {
        AppConstants.type = type;
        AppConstants.game_id = gameId;
        AppConstants.netcafe_id = netcafeId;
        ActivityController<MatchDetailActivity> detail = launchController(MatchDetailActivity.class,
                new Intent(app(), MatchDetailActivity.class));
        final View root = detail.get().getWindow().getDecorView();
        waitFor("match detail", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return root.findViewById(R.id.tv_persons_rule) != null && text(root, R.id.tv_persons_rule).length() > 6;
            }
        });
        return detail;
    }

    /** Waits for the latest dialog to show the given view. */
    protected Dialog waitForDialog(final int viewId) {
        waitFor("dialog", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Dialog dialog = ShadowDialog.getLatestDialog();
                return dialog != null && dialog.isShowing() && dialog.findViewById(viewId) != null;
            }
        });
        return ShadowDialog.getLatestDialog();
    }
}
