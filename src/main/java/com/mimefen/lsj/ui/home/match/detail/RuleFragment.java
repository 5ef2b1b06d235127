/*
 * Shows a match's setting and rule text, its sign-up state and its comment list, all taken from a
 * CheckGEnterBean passed in the fragment arguments, and then sends socket requests for sign-up,
 * new comments, per-comment counter taps and a refresh. Every request builds a JSON map, sends it
 * over one lazily created ConnManager (connecting first if needed), and installs a listener that
 * parses the reply with Gson. A reply is acted on only when its c field matches the request key
 * and its code is "200OK". All four request methods share the connection, the comment adapter and
 * the progress dialog, and onDestroy closes the connection.
 */
package com.mimefen.lsj.ui.home.match.detail;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.mimefen.lsj.R;
import com.mimefen.lsj.adapter.MatchCommentAdapter;
import com.mimefen.lsj.api.websocket.ConnManager;
import com.mimefen.lsj.base.AppConstants;
import com.mimefen.lsj.base.BaseFragment;
import com.mimefen.lsj.bean.FinishEvent;
import com.mimefen.lsj.bean.MessageEvent;
import com.mimefen.lsj.bean.PeiwanDZBean;
import com.mimefen.lsj.bean.check_game_enter.CheckGEnterBean;
import com.mimefen.lsj.bean.check_game_enter.UpdateCommentBean;
import com.mimefen.lsj.bean.game_enter.GameEnterBean;
import com.mimefen.lsj.ui.mine.LoginActivity;
import com.mimefen.lsj.utils.DateUtils;
import com.mimefen.lsj.utils.ProgressDialogUtils;
import com.mimefen.lsj.utils.ToastUtils;
import com.mimefen.lsj.widget.PasswrodDialog;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Match detail page; Butter Knife binds the views and click handler, while BaseFragment supplies
 * the layout id through getLayoutId and calls initData.
 */
public class RuleFragment extends BaseFragment {

    @BindView(R.id.tv_persons_top)
    TextView tvPersonsTop;
    @BindView(R.id.tv_rule_top)
    TextView tvRuleTop;
    @BindView(R.id.ll_signup_rule)
    LinearLayout llSignupRule;
    @BindView(R.id.tv_persons_rule)
    TextView tvPersonsRule;
    @BindView(R.id.tv_signup_rule)
    TextView tvSignupRule;
    @BindView(R.id.tv_all_comment)
    TextView tvAllComment;
    @BindView(R.id.rv_comment)
    RecyclerView rvComment;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * Built on the first successful sign-up reply and reused after that, so it keeps the game info
     * and reply captured at that moment; only dialogContent changes on later successes.
     */
    private PasswrodDialog passwrodDialog;
    /**
     * Snapshot taken from the arguments in initData; later replies are parsed into local variables
     * and never replace it, so onViewClicked always reads the end time and is_enter from this
     * snapshot.
     */
    private CheckGEnterBean bean;
    /**
     * Stays null until a non-empty list arrives in initData or any list arrives in a comment or
     * refresh reply; whichever runs first creates it, and later replies call update on it.
     */
    private MatchCommentAdapter mAdapter;
    /**
     * Created by whichever request method runs first and shared by all of them; each method
     * installs its own listener before its reply is handled.
     */
    private ConnManager connManager;
    /**
     * enter_info from the most recent successful sign-up reply, read when the reused dialog's item
     * click fires, so the row shows the newest text even though the dialog is old.
     */
    private String dialogContent;
    @BindView(R.id.et_comment)
    EditText etComment;
    @BindView(R.id.ll_out_comment)
    AutoLinearLayout llOutComment;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_match_rule;
    }

    @Override
    protected void initData() {
        // Any exception, such as missing arguments or a null nested field, is printed and leaves
        // the views as the layout defined them.
        try {
            rvComment.setLayoutManager(new LinearLayoutManager(getContext()));
            bean = (CheckGEnterBean) getArguments().getSerializable("CheckGEnterBean");
            if (bean != null) {
                // Turns literal backslash-n pairs from the server into real line breaks, so the
                // text "A\nB" with a typed backslash shows as two lines.
                tvPersonsTop.setText(bean.getGame_info().getGame_setting().replace("\\n", "\n"));
                tvRuleTop.setText(bean.getGame_info().getGame_rule().replace("\\n", "\n"));
                // An is_enter of 1 styles the sign-up row red with white text; for game_online "1"
                // the row shows enter_info, and for any other value a fixed signed-up label.
                if (bean.getGame_info().getIs_enter() == 1) {
                    llSignupRule.setBackgroundResource(R.color.red);
                    tvSignupRule.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    if (bean.getGame_info().getGame_online().equals("1")) {
                        tvSignupRule.setText(bean.getGame_info().getEnter_info());
                    } else {
                        tvSignupRule.setText("已报名");
                    }
                }
                tvPersonsRule.setText("已报名人数：" + bean.getGame_info().getGame_enter_num());
                getComment(bean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getComment(CheckGEnterBean bean) {
        // A null or empty list creates no adapter, which lets a later comment or refresh reply
        // create one instead.
        if (bean.getComment_list() != null && bean.getComment_list().size() != 0) {
            mAdapter = new MatchCommentAdapter(bean.getComment_list());
            rvComment.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(new MatchCommentAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int pos, ImageView ivDianz, TextView tvDianz, String comment_id, LinearLayout llDianzan) {
                    requestCommentDZ(pos, ivDianz, tvDianz, comment_id, llDianzan);
                }

                @Override
                public void onReportClick() {

                }
            });
        }
    }

    /**
     * Sends the sign-up request with the game id, online flag and netcafe id from the argument
     * snapshot, and opens the password dialog when the reply succeeds.
     */
    private void requestSignUp() {
        ProgressDialogUtils.getInstance().show(getActivity(), "正在加载~");
        Map<String, String> params = new HashMap<>();
        params.put("token", AppConstants.token);
        params.put("game_id", bean.getGame_info().getGame_id());
        params.put("game_online", bean.getGame_info().getGame_online());
        params.put("netcafe_id", bean.getGame_info().getNetcafe_id());
        // The payload is final so that the open callback can resend the same JSON once a fresh
        // connection is ready.
        final JSONObject json = new JSONObject(params);
        if (connManager == null) {
            connManager = new ConnManager(getContext(), "203.0.113.10", 9502);
        }
        // If the socket is already up, the message goes out now; otherwise connect is called and
        // the open callback performs the send.
        if (connManager.isConnect()) {
            connManager.sendMessage(AppConstants.gameEnterUrl_sk, json.toString());
        } else {
            connManager.connect();
        }
        connManager.SetRequestListener(new ConnManager.RequestListener() {
            @Override
            public void open() {
                connManager.sendMessage(AppConstants.gameEnterUrl_sk, json.toString());
            }

            @Override
            public void response(String json, long heartTime) {
                ProgressDialogUtils.getInstance().dismiss();
                Log.i("response: ", json);
                if (json != null) {
                    Gson gson = new GsonBuilder().create();
                    // This local bean shadows the field; only the dialog and its click handler use
                    // it.
                    final GameEnterBean bean = gson.fromJson(json.toString(), GameEnterBean.class);
                    // A reply whose c field names another request key is ignored here, and the
                    // progress dialog was already dismissed at the top of this callback.
                    if (bean.getC().equals(AppConstants.gameEnterUrl_sk)) {
                        if (TextUtils.equals(bean.getCode(), "200OK")) {
                            EventBus.getDefault().post(new MessageEvent(String.valueOf(bean.getNew_msg())));
                            ProgressDialogUtils.getInstance().dismiss();
                            Log.i("onSuccess_rulefm", json.toString());
                            dialogContent = bean.getGame_info().getEnter_info();
                            // Only the first success creates the dialog and its click handler, so
                            // the enter count shown on click comes from that first reply.
                            if (passwrodDialog == null) {
                                passwrodDialog = new PasswrodDialog(getContext(), R.style.Theme_Light_Dialog, bean.getGame_info());
                                passwrodDialog.setOnItemClickListener(new PasswrodDialog.OnItemClickListener() {
                                    @Override
                                    public void onItemClick() {
                                        passwrodDialog.dismiss();
                                        llSignupRule.setBackgroundResource(R.color.red);
                                        tvSignupRule.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                                        if (bean.getGame_info().getGame_online().equals("1")) {
                                            tvSignupRule.setText(dialogContent);
                                            tvPersonsRule.setText("已报名人数：" + bean.getGame_info().getGame_enter_num());
                                        } else {
                                            tvSignupRule.setText("已报名");
                                            tvPersonsRule.setText("已报名人数：" + bean.getGame_info().getGame_enter_num());
                                        }
                                    }
                                });
                            }
                            passwrodDialog.show();
                        } else if (bean.getCode().equals("ERRORTOKEN")) {
                            startActivity(new Intent(getContext(), LoginActivity.class));
                            EventBus.getDefault().post(new FinishEvent());
                            getActivity().finish();
                        } else {
                            ToastUtils.toshort(getContext(), bean.getMsg());
                        }
                    }
                }
            }

            @Override
            public void close(int code, String reason) {
                Log.i("close: ", code + "|" + reason);
                ProgressDialogUtils.getInstance().dismiss();
            }
        });
    }

    /**
     * Posts a new comment for the game in the global AppConstants fields and refreshes the list
     * from the comment list returned in the reply.
     */
    private void requestComment(String content) {
        ProgressDialogUtils.getInstance().show(getActivity(), "正在加载~");
        Map<String, String> params = new HashMap<>();
        params.put("token", AppConstants.token);
        params.put("comment_content", content);
        params.put("game_id", AppConstants.game_id);
        params.put("game_online", AppConstants.type);
        // For game type "1" the shared netcafe_id is set to an empty string before it is sent;
        // this change stays in AppConstants for later requests.
        if (AppConstants.type.equals("1")) {
            AppConstants.netcafe_id = "";
        }
        params.put("netcafe_id", AppConstants.netcafe_id);
        final JSONObject json = new JSONObject(params);
        if (connManager == null) {
            connManager = new ConnManager(getContext(), "203.0.113.10", 9502);
        }
        if (connManager.isConnect()) {
            connManager.sendMessage(AppConstants.comment_game_sk, json.toString());
        } else {
            connManager.connect();
        }
        connManager.SetRequestListener(new ConnManager.RequestListener() {
            @Override
            public void open() {
                connManager.sendMessage(AppConstants.comment_game_sk, json.toString());
            }

            @Override
            public void response(String json, long heartTime) {
                Log.i("response: ", json);
                if (json != null) {
                    Gson gson = new GsonBuilder().create();
                    final UpdateCommentBean bean = gson.fromJson(json.toString(), UpdateCommentBean.class);
                    if (bean.getC().equals(AppConstants.comment_game_sk)) {
                        if (TextUtils.equals(bean.getCode(), "200OK")) {
                            EventBus.getDefault().post(new MessageEvent(String.valueOf(bean.getNew_msg())));
                            // Creates the adapter here when initData found no comments; otherwise
                            // the existing adapter is given the new list.
                            if (mAdapter == null) {
                                mAdapter = new MatchCommentAdapter(bean.getComment_list());
                                rvComment.setAdapter(mAdapter);
                                mAdapter.setOnItemClickListener(new MatchCommentAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(int pos, ImageView ivDianz, TextView tvDianz, String comment_id, LinearLayout llDianzan) {
                                        requestCommentDZ(pos, ivDianz, tvDianz, comment_id, llDianzan);
                                    }

                                    @Override
                                    public void onReportClick() {

                                    }
                                });
                            } else {
                                mAdapter.update(bean.getComment_list());
                            }
                        } else if (bean.getCode().equals("ERRORTOKEN")) {
                            startActivity(new Intent(getContext(), LoginActivity.class));
                            EventBus.getDefault().post(new FinishEvent());
                            getActivity().finish();
                        } else {
                            ToastUtils.toshort(getContext(), bean.getMsg());
                        }
                    }
                }
                // Dismissed after every reply, including null, unmatched or failed ones, so the
                // loading dialog never stays open after a response.
                ProgressDialogUtils.getInstance().dismiss();
            }

            @Override
            public void close(int code, String reason) {
                Log.i("close: ", code + "|" + reason);
                ProgressDialogUtils.getInstance().dismiss();
            }
        });
    }

    /**
     * The row's views come from the adapter click, so a success updates that row in place without
     * reloading the list.
     */
    private void requestCommentDZ(int pos, ImageView ivDianz, TextView tvDianz, String comment_id, LinearLayout llDianzan) {
        ProgressDialogUtils.getInstance().show(getActivity(), "正在加载~");
        Map<String, String> params = new HashMap<>();
        params.put("token", AppConstants.token);
        params.put("comment_id", comment_id);
        final JSONObject json = new JSONObject(params);
        if (connManager == null) {
            connManager = new ConnManager(getContext(), "203.0.113.10", 9502);
        }
        if (connManager.isConnect()) {
            connManager.sendMessage(AppConstants.comment_game_like_sk, json.toString());
        } else {
            connManager.connect();
        }
        connManager.SetRequestListener(new ConnManager.RequestListener() {
            @Override
            public void open() {
                connManager.sendMessage(AppConstants.comment_game_like_sk, json.toString());
            }

            @Override
            public void response(String json, long heartTime) {
                Log.i("response: ", json);
                if (json != null) {
                    Gson gson = new GsonBuilder().create();
                    final PeiwanDZBean peiwanDZBean = gson.fromJson(json.toString(), PeiwanDZBean.class);
                    if (peiwanDZBean.getC().equals(AppConstants.comment_game_like_sk)) {
                        if (TextUtils.equals(peiwanDZBean.getCode(), "200OK")) {
                            EventBus.getDefault().post(new MessageEvent(String.valueOf(peiwanDZBean.getNew_msg())));
                            // Reads the count currently shown and adds one, e.g. "7" becomes "8",
                            // then swaps the icon and makes the row unclickable so that view
                            // cannot send again.
                            int likes = Integer.parseInt(tvDianz.getText().toString());
                            tvDianz.setText(String.valueOf((likes + 1)));
                            ivDianz.setImageResource(R.mipmap.ic_dianzan_ed);
                            llDianzan.setClickable(false);
                        } else {
                            ToastUtils.toshort(getContext(), peiwanDZBean.getMsg());
                        }
                    }

                }
                ProgressDialogUtils.getInstance().dismiss();
            }

            @Override
            public void close(int code, String reason) {
                ProgressDialogUtils.getInstance().dismiss();
            }
        });
    }

    /**
     * Refreshes this page's data by checking the game entry again, sending the global game id,
     * type and location.
     */
    private void checkGameEnter() {
        ProgressDialogUtils.getInstance().show(getActivity(), "正在加载~");
        Map<String, String> params = new HashMap<>();
        params.put("token", AppConstants.token);
        params.put("game_id", AppConstants.game_id);
        params.put("game_online", AppConstants.type);
        params.put("lng", AppConstants.longitude);
        params.put("lat", AppConstants.latitude);
        // Unlike requestComment, type "1" here stores "0" in the shared netcafe_id before sending.
        if (AppConstants.type.equals("1")) {
            AppConstants.netcafe_id = "0";
        }
        params.put("netcafe_id", AppConstants.netcafe_id);
        final JSONObject json = new JSONObject(params);
        if (connManager == null) {
            connManager = new ConnManager(getContext(), "203.0.113.10", 9502);
        }
        if (connManager.isConnect()) {
            connManager.sendMessage(AppConstants.checkGameEnterUrl_sk, json.toString());
        } else {
            connManager.connect();
        }
        connManager.SetRequestListener(new ConnManager.RequestListener() {
            @Override
            public void open() {
                connManager.sendMessage(AppConstants.checkGameEnterUrl_sk, json.toString());
            }

            @Override
            public void response(String json, long heartTime) {
                Log.i("response: ", json);
                if (json != null) {
                    Gson gson = new GsonBuilder().create();
                    final CheckGEnterBean bean = gson.fromJson(json.toString(), CheckGEnterBean.class);
                    if (bean.getC().equals(AppConstants.checkGameEnterUrl_sk)) {
                        if (TextUtils.equals(bean.getCode(), "200OK")) {
                            EventBus.getDefault().post(new MessageEvent(String.valueOf(bean.getNew_msg())));
                            // A null or empty list leaves whatever the adapter already shows in
                            // place.
                            if (bean.getComment_list() != null && bean.getComment_list().size() != 0) {
                                if (mAdapter == null) {
                                    mAdapter = new MatchCommentAdapter(bean.getComment_list());
                                    rvComment.setAdapter(mAdapter);
                                    mAdapter.setOnItemClickListener(new MatchCommentAdapter.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(int pos, ImageView ivDianz, TextView tvDianz, String comment_id, LinearLayout llDianzan) {
                                            requestCommentDZ(pos, ivDianz, tvDianz, comment_id, llDianzan);
                                        }

                                        @Override
                                        public void onReportClick() {

                                        }
                                    });
                                } else {
                                    mAdapter.update(bean.getComment_list());
                                }
                            }
                        } else {
                            ToastUtils.toshort(getContext(), bean.getMsg());
                        }
                    }
                }
                ProgressDialogUtils.getInstance().dismiss();
            }

            @Override
            public void close(int code, String reason) {
                Log.i("close: ", code + "|" + reason);
                ProgressDialogUtils.getInstance().dismiss();
            }
        });
    }

    /**
     * False until the first onPause, so the first resume skips the refresh that initData made
     * redundant; it is never reset, so every later resume refreshes.
     */
    private boolean isonPause;


    @Override
    public void onResume() {
        super.onResume();
        // Refresh the comment list when coming back to this page
        if (isonPause) {
            checkGameEnter();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancels any toast still on screen when the page is left.
        ToastUtils.cancle();
        isonPause = true;
    }

    @OnClick({R.id.tv_all_comment, R.id.tv_submit, R.id.ll_signup_rule})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_all_comment:
                startActivity(new Intent(getContext(), MatchCommentActivity.class));
                break;
            case R.id.tv_submit:
                // Only an exactly empty string is rejected; text made only of spaces is still
                // sent.
                if (!etComment.getText().toString().equals("")) {
                    requestComment(etComment.getText().toString());
                } else {
                    ToastUtils.toshort(getContext(), "评论不能为空~");
                }
                break;
            case R.id.ll_signup_rule:
                // The end time is converted through DateUtils and compared with
                // System.currentTimeMillis, so the parsed value is used as milliseconds; a
                // positive difference means sign-up has closed.
                long endTime = Long.parseLong(DateUtils.dataOne(bean.getGame_info().getGame_enter_endtime()));
                if (System.currentTimeMillis() - endTime > 0) {
                    ToastUtils.toshort(getContext(), "报名时间已结束~");
                } else {
                    // Only an is_enter of 0 sends the request; any other value does nothing on
                    // tap.
                    if (bean.getGame_info().getIs_enter() == 0) {
                        requestSignUp();
                    }
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The connection exists only if some request ran, so a fragment that never sent anything
        // has nothing to disconnect.
        if (connManager != null) {
            connManager.disconnect();
        }
    }
}
