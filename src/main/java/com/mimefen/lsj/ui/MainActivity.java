/*
 * Hosts five tab fragments in one container and switches between them from a bottom bar. initData
 * copies the saved token and user id into AppConstants, picks up fragments the manager restored by
 * tag, then opens tab 2. A click goes through onViewClicked to getBottomMatch, which calls
 * onItemSelect to hide every known fragment and add or show the chosen one in a single
 * transaction, then repaints the five icons and labels. EventBus is registered in onStart and
 * dropped in onDestroy, so badge and finish events also arrive while the activity is stopped. Back
 * needs two presses within two seconds to quit.
 */
package com.mimefen.lsj.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mimefen.lsj.R;
import com.mimefen.lsj.base.AppConstants;
import com.mimefen.lsj.base.BaseFragmentActivity;
import com.mimefen.lsj.bean.FinishEvent;
import com.mimefen.lsj.bean.MessageEvent;
import com.mimefen.lsj.ui.home.MatchCoreFragment;
import com.mimefen.lsj.ui.message.MessageFragment;
import com.mimefen.lsj.ui.mine.MineFragment;
import com.mimefen.lsj.ui.order.OrderFragment;
import com.mimefen.lsj.ui.team.TeamFragment;
import com.mimefen.lsj.utils.ActivityManager;
import com.mimefen.lsj.utils.ToastUtils;
import com.mimefen.lsj.utils.UserSpUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseFragmentActivity {

    @BindView(R.id.iv_bottom_message)
    ImageView ivBottomMessage;
    @BindView(R.id.tv_bottom_message)
    TextView tvBottomMessage;
    @BindView(R.id.iv_bottom_team)
    ImageView ivBottomTeam;
    @BindView(R.id.tv_bottom_team)
    TextView tvBottomTeam;
    @BindView(R.id.iv_bottom_order)
    ImageView ivBottomOrder;
    @BindView(R.id.tv_bottom_order)
    TextView tvBottomOrder;
    @BindView(R.id.iv_bottom_mine)
    ImageView ivBottomMine;
    @BindView(R.id.tv_bottom_mine)
    TextView tvBottomMine;
    @BindView(R.id.ll_bottom_message)
    LinearLayout llBottomMessage;
    @BindView(R.id.ll_bottom_team)
    LinearLayout llBottomTeam;
    @BindView(R.id.ll_bottom_order)
    LinearLayout llBottomOrder;
    @BindView(R.id.ll_bottom_mine)
    LinearLayout llBottomMine;
    @BindView(R.id.iv_home)
    ImageView ivHome;
    @BindView(R.id.tv_home)
    TextView tvHome;
    @BindView(R.id.ll_home)
    LinearLayout llHome;
    @BindView(R.id.rl_cue)
    RelativeLayout rlCue;
    @BindView(R.id.tv_cue)
    TextView tvCue;

    /**
     * Set once in initData; onItemSelect and the tag lookups depend on it, so initData must run
     * before any tab is selected.
     */
    private FragmentManager fragmentManager;
    /**
     * Shared by onItemSelect and hide: onItemSelect must assign a fresh transaction before calling
     * hide, because hide queues its calls on whatever this field holds.
     */
    private FragmentTransaction transaction;
    /**
     * Null means the tab was never created; a non-null value is already in the container and is
     * only shown or hidden from then on.
     */
    private Fragment homeFragment, messageFragment, teamFragment, orderFragment, mineFragment;
    //获取当前时间值，用于退出时判断
    private long exitTime;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initData() {
        // Copied into static fields so other code can read them without a context; whatever
        // UserSpUtils.getString returns is stored as is.
        AppConstants.token = UserSpUtils.getString(this, "token");
        AppConstants.user_id = UserSpUtils.getString(this, "user_id");
        fragmentManager = getSupportFragmentManager();
        // After a recreation the fragment manager has restored the tabs already opened. They are
        // taken up again by tag, so they are hidden and shown instead of being added a second time.
        messageFragment = fragmentManager.findFragmentByTag("message");
        teamFragment = fragmentManager.findFragmentByTag("team");
        homeFragment = fragmentManager.findFragmentByTag("home");
        orderFragment = fragmentManager.findFragmentByTag("order");
        mineFragment = fragmentManager.findFragmentByTag("mine");
        // Opens the home tab: on a fresh start this adds a MatchCoreFragment, and after recreation
        // it only shows the restored one.
        onItemSelect(2);
    }

    /**
     * Index mapping: 0 message, 1 team, 2 home, 3 order, 4 mine. Any other value still hides every
     * fragment and commits, leaving the container empty. A tab's fragment is built only on its
     * first selection and then kept, so its state survives later switches.
     */
    public void onItemSelect(int i) {
        transaction = fragmentManager.beginTransaction();
        // Hiding all known fragments first and then showing one keeps only the chosen tab visible
        // without tracking which tab was current.
        hide();
        switch (i) {
            case 0:
                if (messageFragment == null) {
                    messageFragment = new MessageFragment();
                    transaction.add(R.id.fragment_container, messageFragment, "message");
                } else {
                    transaction.show(messageFragment);
                }
                break;
            case 1:
                if (teamFragment == null) {
                    teamFragment = new TeamFragment();
                    transaction.add(R.id.fragment_container, teamFragment, "team");
                } else {
                    transaction.show(teamFragment);
                }
                break;
            case 2:
                if (homeFragment == null) {
                    homeFragment = new MatchCoreFragment();
                    transaction.add(R.id.fragment_container, homeFragment, "home");
                } else {
                    transaction.show(homeFragment);
                }
                break;
            case 3:
                if (orderFragment == null) {
                    orderFragment = new OrderFragment();
                    transaction.add(R.id.fragment_container, orderFragment, "order");
                } else {
                    transaction.show(orderFragment);
                }
                break;
            case 4:
                if (mineFragment == null) {
                    mineFragment = new MineFragment();
                    transaction.add(R.id.fragment_container, mineFragment, "mine");
                } else {
                    transaction.show(mineFragment);
                }
                break;
        }
        // Commits even after onSaveInstanceState instead of throwing IllegalStateException; in
        // that case the switch can be lost if the activity is recreated.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Only queues hide operations on the current transaction; it neither begins nor commits one.
     */
    private void hide() {
        if (homeFragment != null) {
            transaction.hide(homeFragment);
        }
        if (messageFragment != null) {
            transaction.hide(messageFragment);
        }
        if (teamFragment != null) {
            transaction.hide(teamFragment);
        }
        if (orderFragment != null) {
            transaction.hide(orderFragment);
        }
        if (mineFragment != null) {
            transaction.hide(mineFragment);
        }
    }

    @OnClick({R.id.ll_bottom_message, R.id.ll_bottom_team, R.id.ll_bottom_order, R.id.ll_bottom_mine, R.id.ll_home})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_bottom_message:
                // Opening the message tab clears the badge that onMessageEvent shows.
                if (rlCue.getVisibility() == View.VISIBLE) {
                    rlCue.setVisibility(View.GONE);
                }
                getBottomMatch(0);
                break;
            case R.id.ll_bottom_team:
                getBottomMatch(1);
                break;
            case R.id.ll_bottom_order:
                getBottomMatch(3);
                break;
            case R.id.ll_bottom_mine:
                getBottomMatch(4);
                break;
            // The home item maps to index 2; the indices passed here are the ones onItemSelect
            // uses, not the order of the click cases.
            case R.id.ll_home:
                getBottomMatch(2);
                break;
        }
    }


    /**
     * Switches the fragment first, then gives the chosen tab its selected icon and a dark label,
     * and gives the other four their normal icons and gray99 labels. Each branch sets all ten
     * views, so no earlier highlight is left behind; a pos outside 0 to 4 changes nothing at all.
     */
    private void getBottomMatch(int pos) {
        if (pos == 0) {
            onItemSelect(0);
            ivBottomMessage.setImageResource(R.mipmap.main_message_selected);
            ivBottomTeam.setImageResource(R.mipmap.main_team_normal);
            ivHome.setImageResource(R.mipmap.main_home_normal);
            ivBottomOrder.setImageResource(R.mipmap.main_order_normal);
            ivBottomMine.setImageResource(R.mipmap.main_mine_normal);
            tvBottomMessage.setTextColor(ContextCompat.getColor(this, R.color.black));
            tvBottomTeam.setTextColor(ContextCompat.getColor(this, R.color.gray99));
            tvHome.setTextColor(ContextCompat.getColor(this, R.color.gray99));
            tvBottomOrder.setTextColor(ContextCompat.getColor(this, R.color.gray99));
            tvBottomMine.setTextColor(ContextCompat.getColor(this, R.color.gray99));

        } else if (pos == 1) {
            onItemSelect(1);
            ivBottomMessage.setImageResource(R.mipmap.main_message_normal);
            ivBottomTeam.setImageResource(R.mipmap.main_team_selected);
            ivHome.setImageResource(R.mipmap.main_home_normal);
            ivBottomOrder.setImageResource(R.mipmap.main_order_normal);
            ivBottomMine.setImageResource(R.mipmap.main_mine_normal);
            tvBottomMessage.setTextColor(ContextCompat.getColor(this, R.color.gray99));
            tvBottomTeam.setTextColor(ContextCompat.getColor(this, R.color.black));
            tvHome.setTextColor(ContextCompat.getColor(this, R.color.gray99));
            tvBottomOrder.setTextColor(ContextCompat.getColor(this, R.color.gray99));
            tvBottomMine.setTextColor(ContextCompat.getColor(this, R.color.gray99));
        } else if (pos == 2) {
            onItemSelect(2);
            ivBottomMessage.setImageResource(R.mipmap.main_message_normal);
            ivBottomTeam.setImageResource(R.mipmap.main_team_normal);
            // The home tab's selected icon is main_home, without the _selected suffix the other
            // tabs use.
            ivHome.setImageResource(R.mipmap.main_home);
            ivBottomOrder.setImageResource(R.mipmap.main_order_normal);
            ivBottomMine.setImageResource(R.mipmap.main_mine_normal);
            tvBottomMessage.setTextColor(ContextCompat.getColor(this, R.color.gray99));
            tvBottomTeam.setTextColor(ContextCompat.getColor(this, R.color.gray99));
            tvHome.setTextColor(ContextCompat.getColor(this, R.color.black));
            tvBottomOrder.setTextColor(ContextCompat.getColor(this, R.color.gray99));
            tvBottomMine.setTextColor(ContextCompat.getColor(this, R.color.gray99));
        } else if (pos == 3) {
            onItemSelect(3);
            ivBottomMessage.setImageResource(R.mipmap.main_message_normal);
            ivBottomTeam.setImageResource(R.mipmap.main_team_normal);
            ivHome.setImageResource(R.mipmap.main_home_normal);
            ivBottomOrder.setImageResource(R.mipmap.main_order_selected);
            ivBottomMine.setImageResource(R.mipmap.main_mine_normal);
            tvBottomMessage.setTextColor(ContextCompat.getColor(this, R.color.gray99));
            tvBottomTeam.setTextColor(ContextCompat.getColor(this, R.color.gray99));
            tvHome.setTextColor(ContextCompat.getColor(this, R.color.gray99));
            // The order tab marks its selection with gray33, where the other tabs use black.
            tvBottomOrder.setTextColor(ContextCompat.getColor(this, R.color.gray33));
            tvBottomMine.setTextColor(ContextCompat.getColor(this, R.color.gray99));
        } else if (pos == 4) {
            onItemSelect(4);
            ivBottomMessage.setImageResource(R.mipmap.main_message_normal);
            ivBottomTeam.setImageResource(R.mipmap.main_team_normal);
            ivHome.setImageResource(R.mipmap.main_home_normal);
            ivBottomOrder.setImageResource(R.mipmap.main_order_normal);
            ivBottomMine.setImageResource(R.mipmap.main_mine_selected);
            tvBottomMessage.setTextColor(ContextCompat.getColor(this, R.color.gray99));
            tvBottomTeam.setTextColor(ContextCompat.getColor(this, R.color.gray99));
            tvHome.setTextColor(ContextCompat.getColor(this, R.color.gray99));
            tvBottomOrder.setTextColor(ContextCompat.getColor(this, R.color.gray99));
            tvBottomMine.setTextColor(ContextCompat.getColor(this, R.color.black));
        }


    }

    /**
     * 再按一次退出程序
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Example: exitTime starts at 0, so the first press always gives a gap far above 2000 ms,
        // shows the toast and stamps the time, say 10000. A press at 11500 gives 1500, takes the
        // else branch and quits; a press at 12500 gives 2500 and only shows the toast again.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                ToastUtils.toshort(MainActivity.this, "再按一次退出应用");
                exitTime = System.currentTimeMillis();
            } else {
                // The Handler uses the looper of the thread handling the key event, so the
                // runnable runs on the main thread 500 ms later.
                Handler handler = new Handler();
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        ActivityManager.getAppManager();
                        ActivityManager.finishAll();
                        // System.exit(0) ends the whole process, not just the activities finished
                        // on the line before.
                        System.exit(0);
                    }
                };
                handler.postDelayed(runnable, 500);
            }
            // Returning true consumes every back press, so the default back handling never
            // finishes this activity directly.
            return true;
        }

        // Keys other than back keep the default handling.
        return super.onKeyDown(keyCode, event);
    }

    //获取MessageEvent信息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Null or empty new_msg leaves the badge as it is; only exactly "1" shows it, with that
        // text, and any other non-empty value hides it.
        if (!TextUtils.isEmpty(event.new_msg)) {
            if (event.new_msg.equals("1")) {
                tvCue.setText(event.new_msg);
                rlCue.setVisibility(View.VISIBLE);
            } else {
                rlCue.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 收到FinishEvent时关闭这个activity
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinishEvent(FinishEvent event) {
        // Lets other code close this activity by posting a FinishEvent.
        finish();
    }

    //注册事件
    @Override
    public void onStart() {
        super.onStart();
        // onStart runs every time the activity returns to the foreground, and EventBus throws if
        // the same subscriber registers twice, so registration must be checked first.
        if (!EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().register(this);
        }
    }

    //解除EventBus注册
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering only here keeps events arriving while the activity is stopped and releases
        // the activity from EventBus once it is destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
    /**
     * 显示提醒对话框
     */
    private void showDialog() {
        // Built and shown at once; the negative button's empty listener does nothing beyond
        // letting the dialog dismiss itself.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(android.R.drawable.ic_dialog_alert);
        builder.setTitle("权限申请");
        builder.setMessage("在设置-应用-老撕鸡-权限中\n开启悬浮窗以及其他权限\n才能正常使用应用程序中的功能");

        builder.setPositiveButton("去设置", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Targets this app's own entry on the system page through a package: URI built
                // from getPackageName.
                Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                intent.setData(Uri.parse("package:" + MainActivity.this.getPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });

        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }
}
