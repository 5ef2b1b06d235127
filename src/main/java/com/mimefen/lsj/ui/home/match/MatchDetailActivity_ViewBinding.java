package com.mimefen.lsj.ui.home.match;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimefen.lsj.R;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * Binds MatchDetailActivity's views by id and routes their clicks to onViewClicked.
 * unbind undoes both.
 */
public class MatchDetailActivity_ViewBinding implements Unbinder {
  private MatchDetailActivity target;

  private View view2131558591;

  private View view2131558816;

  private View view2131558865;

  private View view2131558868;

  private View view2131558871;

  @UiThread
  public MatchDetailActivity_ViewBinding(MatchDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MatchDetailActivity_ViewBinding(final MatchDetailActivity target, View source) {
    this.target = target;

    View view;
    target.vpMatchDetail = Utils.findRequiredViewAsType(source, R.id.vp_match_detail, "field 'vpMatchDetail'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131558591 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    view2131558816 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivTopDetail = Utils.findRequiredViewAsType(source, R.id.iv_top_detail, "field 'ivTopDetail'", ImageView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", TextView.class);
    target.tvMinute = Utils.findRequiredViewAsType(source, R.id.tv_minute, "field 'tvMinute'", TextView.class);
    target.tvSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tvSecond'", TextView.class);
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
    target.llCountdown = Utils.findRequiredViewAsType(source, R.id.ll_countdown, "field 'llCountdown'", AutoLinearLayout.class);
    target.tvRuleDetail = Utils.findRequiredViewAsType(source, R.id.tv_rule_detail, "field 'tvRuleDetail'", TextView.class);
    target.viewRuleDetail = Utils.findRequiredView(source, R.id.view_rule_detail, "field 'viewRuleDetail'");
    view = Utils.findRequiredView(source, R.id.ll_rule_detail, "field 'llRuleDetail' and method 'onViewClicked'");
    target.llRuleDetail = Utils.castView(view, R.id.ll_rule_detail, "field 'llRuleDetail'", LinearLayout.class);
    view2131558865 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNearbyDetail = Utils.findRequiredViewAsType(source, R.id.tv_nearby_detail, "field 'tvNearbyDetail'", TextView.class);
    target.viewNearbyDetail = Utils.findRequiredView(source, R.id.view_nearby_detail, "field 'viewNearbyDetail'");
    view = Utils.findRequiredView(source, R.id.ll_nearby_detail, "field 'llNearbyDetail' and method 'onViewClicked'");
    target.llNearbyDetail = Utils.castView(view, R.id.ll_nearby_detail, "field 'llNearbyDetail'", LinearLayout.class);
    view2131558868 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBar = Utils.findRequiredViewAsType(source, R.id.tv_bar, "field 'tvBar'", TextView.class);
    target.viewBar = Utils.findRequiredView(source, R.id.view_bar, "field 'viewBar'");
    view = Utils.findRequiredView(source, R.id.ll_bar, "field 'llBar' and method 'onViewClicked'");
    target.llBar = Utils.castView(view, R.id.ll_bar, "field 'llBar'", LinearLayout.class);
    view2131558871 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvVoteDetail = Utils.findRequiredViewAsType(source, R.id.tv_vote_detail, "field 'tvVoteDetail'", TextView.class);
    target.viewVoteDetail = Utils.findRequiredView(source, R.id.view_vote_detail, "field 'viewVoteDetail'");
    target.llVoteDetail = Utils.findRequiredViewAsType(source, R.id.ll_vote_detail, "field 'llVoteDetail'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpMatchDetail = null;
    target.ivBack = null;
    target.tvTop = null;
    target.ivShare = null;
    target.ivTopDetail = null;
    target.tvDay = null;
    target.tvHour = null;
    target.tvMinute = null;
    target.tvSecond = null;
    target.tvStart = null;
    target.llCountdown = null;
    target.tvRuleDetail = null;
    target.viewRuleDetail = null;
    target.llRuleDetail = null;
    target.tvNearbyDetail = null;
    target.viewNearbyDetail = null;
    target.llNearbyDetail = null;
    target.tvBar = null;
    target.viewBar = null;
    target.llBar = null;
    target.tvVoteDetail = null;
    target.viewVoteDetail = null;
    target.llVoteDetail = null;

    view2131558591.setOnClickListener(null);
    view2131558591 = null;
    view2131558816.setOnClickListener(null);
    view2131558816 = null;
    view2131558865.setOnClickListener(null);
    view2131558865 = null;
    view2131558868.setOnClickListener(null);
    view2131558868 = null;
    view2131558871.setOnClickListener(null);
    view2131558871 = null;
  }
}
