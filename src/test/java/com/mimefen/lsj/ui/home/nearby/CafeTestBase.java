package com.mimefen.lsj.ui.home.nearby;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.mimefen.lsj.R;
import com.mimefen.lsj.ServerTestBase;
import com.mimefen.lsj.base.AppConstants;

/**
 * Helpers for the net cafe screens: rows of a list as the list binds them, the cafe page opened
 * from the nearby list, and follows made beforehand on the server.
 */
public abstract class CafeTestBase extends ServerTestBase {

    /** Row i of the list, bound by the list's own adapter. */
    public static View row(RecyclerView list, int i) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
        adapter.bindViewHolder(holder, i);
        return holder.itemView;
    }

    /** A fix near the first cafe, as the location listener stores it. */
    public static void locate() {
        AppConstants.longitude = "113.95";
        AppConstants.latitude = "22.54";
    }

    /** Opens the cafe page from row i of the nearby list (nearest first). */
    protected InternetBarActivity openCafe(NearbyBarActivity nearby, int i) {
        RecyclerView list = nearby.findViewById(R.id.xrv_nearby_bar);
        waitForRows(list, 5);
        click(row(list, i));
        InternetBarActivity bar = launch(InternetBarActivity.class, waitForStarted(InternetBarActivity.class));
        waitFor("four tabs", () -> bar.getSupportFragmentManager().getFragments().size() >= 4);
        return bar;
    }

    protected static View page(FragmentActivity activity, Class<? extends Fragment> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        return null;
    }

    /** Follows the cafes on the server, in this order, for the given session. */
    protected void follow(String token, String... ids) {
        for (String id : ids) {
            send("follow_netcafe", "token", token, "netcafe_id", id, "status", "2");
        }
    }
}
