/*
 * Tests SearchActivity, the district picker, opened from the home tab or from the nearby-cafe
 * list. openPicker taps the caller's location bar, pauses the caller and launches the picker with
 * the captured Intent. Picking a district, or the city label, finishes the picker, and resuming
 * the caller then shows the rows and location label for that choice. Other tests cover a dropped
 * first district request, unknown and empty searches, and an expired token. `caller` is set by
 * each test that opens the picker and is torn down after every test.
 */
package com.mimefen.lsj.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.mimefen.lsj.R;
import com.mimefen.lsj.ServerTestBase;
import com.mimefen.lsj.base.AppConstants;
import com.mimefen.lsj.ui.MainActivity;
import com.mimefen.lsj.ui.home.nearby.NearbyBarActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.Callable;

public class SearchActivityTest extends ServerTestBase {
    /**
     * Wildcard type because the caller is MainActivity in one test and NearbyBarActivity in
     * another.
     */
    private ActivityController<? extends Activity> caller;

    @After
    public void closeCaller() {
        // Some tests never set caller, so it stays null; the NullPointerException is a
        // RuntimeException and is swallowed along with other teardown failures.
        try {
            caller.pause().stop().destroy();
        } catch (RuntimeException ignored) {
            // never started or already closed
        }
    }

    /**
     * The list is looked up by id on every poll, so a list inflated after the wait begins is still
     * found; the row count must match exactly.
     */
    void waitForRows(final View root, final int list, final int rows) {
        waitFor(rows + " rows", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                RecyclerView view = root.findViewById(list);
                return view.getAdapter() != null && view.getAdapter().getItemCount() == rows;
            }
        });
    }

    /** Opens the picker from the caller's location bar, as the caller does; the caller is paused meanwhile. */
    SearchActivity openPicker(View callerRoot) {
        click(callerRoot.findViewById(R.id.ll_location));
        Intent intent = waitForStarted(SearchActivity.class);
        // The caller is paused only after the Intent is captured, as when it goes to the
        // background; each test resumes it itself so that it reloads.
        caller.pause();
        return launch(SearchActivity.class, intent);
    }

    @Test
    public void pickedDistrictChangesHomeCity() {
        loginAs("13800000021", "city");
        caller = Robolectric.buildActivity(MainActivity.class).setup();
        View home = caller.get().getWindow().getDecorView();
        waitForRows(home, R.id.rv_ing_home, 6);

        SearchActivity search = openPicker(home);
        View root = search.getWindow().getDecorView();
        // The default city's district list has three rows, and its first row is checked by label
        // before the search.
        waitForRows(root, R.id.rv_city, 3);
        assertEquals("深圳市", text(root, R.id.tv_location));
        assertEquals("南山区", text(((RecyclerView) root.findViewById(R.id.rv_city)).getChildAt(0), R.id.tv_city));
        ((EditText) root.findViewById(R.id.et_location)).setText("广州");
        // The search icon sends the typed city: the list drops from 3 districts to 2 and the
        // header label becomes the matched city.
        click(root.findViewById(R.id.iv_search));
        waitForRows(root, R.id.rv_city, 2);
        assertEquals("广州市", text(root, R.id.tv_location));
        RecyclerView districts = root.findViewById(R.id.rv_city);
        assertEquals("天河区", text(districts.getChildAt(0), R.id.tv_city));
        click(districts.getChildAt(0));
        // Picking a district finishes the picker at once, before the caller is resumed.
        assertTrue(search.isFinishing());

        // Resuming the home tab reloads it for the picked district, so its live list goes from 6
        // rows to 5.
        caller.resume();
        waitForRows(home, R.id.rv_ing_home, 5);
        assertEquals("天河区", text(home, R.id.tv_location));
        assertEquals("天河联赛直播", text(((RecyclerView) home.findViewById(R.id.rv_ing_home)).getChildAt(1), R.id.tv_video));
    }

    @Test
    public void nearbyCafesFollowPickedDistrictAndCityLabel() {
        loginAs("13800000022", "nearby");
        caller = Robolectric.buildActivity(NearbyBarActivity.class).setup();
        View bar = caller.get().getWindow().getDecorView();
        waitForRows(bar, R.id.xrv_nearby_bar, 5);

        View root = openPicker(bar).getWindow().getDecorView();
        waitForRows(root, R.id.rv_city, 3);
        // Picks the second district, which brings the nearby list from 5 cafes to 2 after the
        // caller resumes.
        click(((RecyclerView) root.findViewById(R.id.rv_city)).getChildAt(1));
        caller.resume();
        waitForRows(bar, R.id.xrv_nearby_bar, 2);
        assertEquals("福田区", text(bar, R.id.tv_location));

        SearchActivity search = openPicker(bar);
        root = search.getWindow().getDecorView();
        waitForRows(root, R.id.rv_city, 3);
        // Tapping the city label instead of a district sets AppConstants.city to that city, and
        // the nearby list returns to its first 5 rows.
        click(root.findViewById(R.id.tv_location));
        assertTrue(search.isFinishing());
        assertEquals("深圳市", AppConstants.city);
        caller.resume();
        waitForRows(bar, R.id.xrv_nearby_bar, 5);
        assertEquals("深圳市", text(bar, R.id.tv_location));
    }

    @Test
    public void hangUpEndsTheLoadingAndLeavingClosesTheSocket() {
        loginAs("13800000024", "hang");
        // The first district request is dropped, yet the search below must still produce 2 rows.
        server.hangUpOn(AppConstants.getdestListUrl_sk);
        ActivityController<SearchActivity> search = launchController(SearchActivity.class, new Intent(app(), SearchActivity.class));
        waitForHangUp();
        View root = search.get().getWindow().getDecorView();
        ((EditText) root.findViewById(R.id.et_location)).setText("广州");
        click(root.findViewById(R.id.iv_search));
        waitForRows(root, R.id.rv_city, 2);

        destroyClosesTheSocket(search);
    }

    @Test
    public void unknownEmptyAndSessionlessSearchesToast() {
        loginAs("13800000023", "where");
        // A city for which the first list request brings the not-found toast, so the district
        // adapter is never created.
        AppConstants.city = "北京市";
        SearchActivity search = launch(SearchActivity.class);
        View root = search.getWindow().getDecorView();
        waitForToast("搜索不到该区域");
        assertNull(((RecyclerView) root.findViewById(R.id.rv_city)).getAdapter());

        EditText input = root.findViewById(R.id.et_location);
        // The keyboard's search action with empty input must bring the empty-input toast.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitForToast("搜索城市不能为空~");
        // A name with 市 is sent as typed; the first non-empty list makes the adapter.
        input.setText("广州市");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitForRows(root, R.id.rv_city, 2);

        // With a stale in-memory token, the next search brings the expired-session toast, and
        // AppConstants.searchCity keeps the name from the previous search.
        AppConstants.token = "stale";
        click(root.findViewById(R.id.iv_search));
        waitForToast("登录已失效，请重新登录");
        assertEquals("广州市", AppConstants.searchCity);
        click(root.findViewById(R.id.iv_back));
        assertTrue(search.isFinishing());
    }
}
