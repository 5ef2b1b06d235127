/*
 * Robolectric tests of the login screen, run against a test server that issues SMS codes. The
 * tests cover the code request and its 60 s countdown, a login that stores the session, the input
 * checks and a wrong code, and a connection that cannot be made. They also cover the agreement
 * dialog and location handling. For location, grant() answers the permission request the screen
 * makes on opening. A shadowed geocoder then places every fix in 广州市, and the GPS provider is
 * toggled to drive the toasts.
 */
package com.mimefen.lsj.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.mimefen.lsj.R;
import com.mimefen.lsj.ServerTestBase;
import com.mimefen.lsj.base.AppConstants;
import com.mimefen.lsj.ui.MainActivity;
import com.mimefen.lsj.utils.UserSpUtils;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

public class LoginActivityTest extends ServerTestBase {
    /**
     * These permissions are granted to the application when grant is called with true. Later
     * permission checks in the screen then pass, not only the result callback.
     */
    private static final String[] ASKED = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE};

    /** The device's geocoder: every fix lies in 广州市. */
    @Implements(Geocoder.class)
    public static class GuangzhouGeocoder {
        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        /**
         * This ignores the coordinates and the limit and always returns one address whose locality
         * is 广州市.
         */
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int max) {
            Address address = new Address(Locale.CHINA);
            address.setLocality("广州市");
            return Collections.singletonList(address);
        }
    }

    @Test
    public void expiredSessionLeadsToLoginWithCodeCountdown() {
        // With no stored session, MainActivity must start LoginActivity. That intent is captured
        // and launched.
        launch(MainActivity.class);
        LoginActivity login = launch(LoginActivity.class, waitForStarted(LoginActivity.class));
        View root = login.getWindow().getDecorView();
        type(root, R.id.et_name_login, "小明");
        type(root, R.id.et_phone, "13812345678");
        click(root.findViewById(R.id.tv_getCode));
        waitForToast("验证码已发送");
        // The loading dialog is closed by the time the sent-code toast appears.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("60s后重新获取", text(root, R.id.tv_getCode));
        assertFalse(root.findViewById(R.id.tv_getCode).isEnabled());
        // Moving the main looper clock forward 60 s runs the whole countdown. The button ends up
        // enabled with its retry text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("重新获取验证码", text(root, R.id.tv_getCode));
        assertTrue(root.findViewById(R.id.tv_getCode).isEnabled());

        // lastCode reads the code the test server issued for that number, so the login can use a
        // valid code.
        type(root, R.id.et_code, server.lastCode("13812345678"));
        click(root.findViewById(R.id.btn_login_mine));
        waitForStarted(LoginSuccessActivity.class);
        assertTrue(login.isFinishing());
        // A successful login stores a 32-character token, mirrored in AppConstants.token. It also
        // stores the nickname, the user_id mirrored in AppConstants, and is_new as 1 for a first
        // login.
        assertEquals(32, UserSpUtils.getString(app(), "token").length());
        assertEquals(AppConstants.token, UserSpUtils.getString(app(), "token"));
        assertEquals("小明", UserSpUtils.getString(app(), "nickname"));
        assertEquals(AppConstants.user_id, UserSpUtils.getString(app(), "user_id"));
        assertEquals(1, UserSpUtils.getInt(app(), "is_new"));
    }

    @Test
    public void phoneChecksEmptyFieldsAndWrongCode() {
        // The stored token starts as "earlier" and must be "" by the end, with no successful login
        // in between.
        UserSpUtils.putString(app(), "token", "earlier");
        LoginActivity login = launch(LoginActivity.class);
        View root = login.getWindow().getDecorView();
        click(root.findViewById(R.id.tv_getCode));
        assertToast("请输入手机号！");
        type(root, R.id.et_phone, "12812345678");
        click(root.findViewById(R.id.tv_getCode));
        assertToast("手机号格式不正确！");
        // A number starting with 12 fails the format check before any code is requested, so the
        // server has no code for it.
        assertNull(server.lastCode("12812345678"));

        // The phone format is checked before the empty-field check. An empty phone with a name and
        // code gives the format toast, and a valid phone with an empty name gives the empty-field
        // toast.
        type(root, R.id.et_phone, "");
        type(root, R.id.et_name_login, "小明");
        type(root, R.id.et_code, "123456");
        click(root.findViewById(R.id.btn_login_mine));
        assertToast("手机号格式不正确！");
        type(root, R.id.et_phone, "13812345678");
        type(root, R.id.et_name_login, "");
        click(root.findViewById(R.id.btn_login_mine));
        assertToast("昵称、手机号、验证码、不能为空~");

        type(root, R.id.et_name_login, "小明");
        click(root.findViewById(R.id.tv_getCode));
        waitForToast("验证码已发送");
        String code = server.lastCode("13812345678");
        // Picks a six-digit code that is sure to differ from the one issued.
        type(root, R.id.et_code, code.equals("000000") ? "111111" : "000000");
        click(root.findViewById(R.id.btn_login_mine));
        waitForToast("验证码错误或已过期");
        assertFalse(login.isFinishing());
        assertEquals("", UserSpUtils.getString(app(), "token"));
        // The back key is consumed (onKeyDown returns true) and finishes the screen.
        assertTrue(login.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(login.isFinishing());
    }

    @Test
    public void failedConnectionEndsTheSpinners() {
        System.setProperty("lsj.socket", "127.0.0.1:1");
        LoginActivity login = launch(LoginActivity.class);
        View root = login.getWindow().getDecorView();
        type(root, R.id.et_name_login, "小明");
        type(root, R.id.et_phone, "13812345678");
        click(root.findViewById(R.id.tv_getCode));
        waitForLoadingToEnd();
        type(root, R.id.et_code, "123456");
        click(root.findViewById(R.id.btn_login_mine));
        waitForLoadingToEnd();
        assertFalse(login.isFinishing());
    }

    @Test
    @Config(shadows = GuangzhouGeocoder.class)
    public void grantedPermissionsLocateTheCity() {
        // The last GPS fix is set at 23.13, 113.26 before launch. The shadow geocoder turns it
        // into 广州市. The coordinates land in AppConstants as the strings "23.13" and "113.26".
        LocationManager manager = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(23.13);
        fix.setLongitude(113.26);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        LoginActivity login = launch(LoginActivity.class);
        grant(login, true);
        waitFor("location fix", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "广州市".equals(AppConstants.city);
            }
        });
        assertEquals("113.26", AppConstants.longitude);
        assertEquals("23.13", AppConstants.latitude);
        // The locating dialog stays up until 5 s of looper time pass. By then the city is saved in
        // the "config" preferences under the AppConstants.islocation key, and the dialog is
        // dismissed.
        Dialog locating = ShadowDialog.getLatestDialog();
        assertTrue(locating.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("广州市", app().getSharedPreferences("config", Context.MODE_PRIVATE).getString(AppConstants.islocation, null));
        assertFalse(locating.isShowing());

        // Switching the GPS provider off and on while the screen is open gives a toast for each
        // change.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        waitForToast(" 定位已关闭\n可能导致定位失败或定位不准");
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        waitForToast("定位已打开");
    }

    @Test
    public void deniedPermissionsOrGpsOffAreToasted() {
        LocationManager manager = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        // GPS is off for the whole test, and each launch is a new screen. A denial gives the
        // permission toast; a grant with GPS off gives the location-switch toast.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        grant(launch(LoginActivity.class), false);
        assertToast("请开启权限，否则无法正常使用应用");
        grant(launch(LoginActivity.class), true);
        assertToast("请打开手机的位置开关并重启应用\n否则导致定位失败或定位不准");
    }

    @Test
    public void agreementOpensFromLogin() {
        LoginActivity login = launch(LoginActivity.class);
        click(login.findViewById(R.id.tv_agreement));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        click(dialog.findViewById(R.id.tv_agreement_close));
        assertFalse(dialog.isShowing());
    }

    /** Answers the permission request the screen made on opening, as the system does. */
    private void grant(LoginActivity login, boolean granted) {
        // The results array matches the requested permissions in length and is all granted or all
        // denied. Idling the main looper afterwards runs the work the callback posts.
        ShadowActivity.PermissionsRequest request = shadowOf(login).getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) {
            results[i] = granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }
        if (granted) {
            shadowOf(app()).grantPermissions(ASKED);
        }
        login.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sets the text directly, so no key events or input method are involved.
     */
    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /**
     * Only the most recent toast is compared; earlier toasts are not checked.
     */
    private static void assertToast(String text) {
        assertEquals(text, org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }
}
