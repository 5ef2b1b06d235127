/*
 * Connects MatchTableActivity's annotated fields to views in its layout and routes clicks from
 * four views to onViewClicked. The constructor looks up every view by id and fails with an
 * exception naming the field if one is missing. It keeps each clickable view so that unbind can
 * later detach its listener and null every field. unbind works once; a second call throws.
 */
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

public class MatchTableActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null means the bindings are already gone.
   */
  private MatchTableActivity target;

  /**
   * view2131558591 and the three fields after it hold the back button and the three tab
   * containers, kept only so unbind can remove their listeners.
   */
  private View view2131558591;

  private View view2131558656;

  private View view2131558659;

  private View view2131558663;

  @UiThread
  public MatchTableActivity_ViewBinding(MatchTableActivity target) {
    // Uses the window's decor view as the root to search, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MatchTableActivity_ViewBinding(final MatchTableActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds the view and casts it in one step. The string only labels the
    // error if either step fails.
    target.vpMatchTable = Utils.findRequiredViewAsType(source, R.id.vp_match_table, "field 'vpMatchTable'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131558591 = view;
    // DebouncingOnClickListener ignores clicks that come too quickly after the last one. It passes
    // the view on so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
    target.tvOnlineMatch = Utils.findRequiredViewAsType(source, R.id.tv_online_match, "field 'tvOnlineMatch'", TextView.class);
    target.viewOnlineMatch = Utils.findRequiredView(source, R.id.view_online_match, "field 'viewOnlineMatch'");
    view = Utils.findRequiredView(source, R.id.ll_online_match, "field 'llOnlineMatch' and method 'onViewClicked'");
    target.llOnlineMatch = Utils.castView(view, R.id.ll_online_match, "field 'llOnlineMatch'", LinearLayout.class);
    view2131558656 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvNearbyMatch = Utils.findRequiredViewAsType(source, R.id.tv_nearby_match, "field 'tvNearbyMatch'", TextView.class);
    target.viewNearbyMatch = Utils.findRequiredView(source, R.id.view_nearby_match, "field 'viewNearbyMatch'");
    view = Utils.findRequiredView(source, R.id.ll_nearby_match, "field 'llNearbyMatch' and method 'onViewClicked'");
    target.llNearbyMatch = Utils.castView(view, R.id.ll_nearby_match, "field 'llNearbyMatch'", LinearLayout.class);
    view2131558659 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvVoteMatch = Utils.findRequiredViewAsType(source, R.id.tv_vote_match, "field 'tvVoteMatch'", TextView.class);
    target.viewVoteMatch = Utils.findRequiredView(source, R.id.view_vote_match, "field 'viewVoteMatch'");
    view = Utils.findRequiredView(source, R.id.ll_vote_match, "field 'llVoteMatch' and method 'onViewClicked'");
    target.llVoteMatch = Utils.castView(view, R.id.ll_vote_match, "field 'llVoteMatch'", LinearLayout.class);
    view2131558663 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchTableActivity target = this.target;
    // target is cleared first, so a second call throws here instead of touching fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpMatchTable = null;
    target.ivBack = null;
    target.tvTop = null;
    target.tvOnlineMatch = null;
    target.viewOnlineMatch = null;
    target.llOnlineMatch = null;
    target.tvNearbyMatch = null;
    target.viewNearbyMatch = null;
    target.llNearbyMatch = null;
    target.tvVoteMatch = null;
    target.viewVoteMatch = null;
    target.llVoteMatch = null;

    // Detaching the listeners drops their references to target, so these views no longer hold the
    // activity after unbinding.
    view2131558591.setOnClickListener(null);
    view2131558591 = null;
    view2131558656.setOnClickListener(null);
    view2131558656 = null;
    view2131558659.setOnClickListener(null);
    view2131558659 = null;
    view2131558663.setOnClickListener(null);
    view2131558663 = null;
  }
}
