/*
 * Looks up seven view fields of MessageFragment under a root view and attaches debounced click
 * listeners to three of them, each passing the clicked view to onViewClicked. The clickable views
 * are also kept in private fields, so unbind can still reach them after it has nulled the
 * fragment's own fields. Construct once the layout exists; call unbind exactly once.
 */
package com.mimefen.lsj.ui.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.mimefen.lsj.R;

/**
 * Binds MessageFragment's views by id and routes their clicks to onViewClicked.
 * unbind undoes both.
 */
public class MessageFragment_ViewBinding implements Unbinder {
  /**
   * Null only after unbind, which treats null as the already-unbound marker.
   */
  private MessageFragment target;

  private View view2131558816;

  private View view2131559082;

  private View view2131559079;

  /**
   * No Activity-based constructor exists here, so the caller must pass the fragment's inflated
   * root as source. A missing id makes findRequiredView throw IllegalStateException quoting the
   * description string, and a view of the wrong class makes castView throw, so construction either
   * binds all seven fields or fails.
   */
  @UiThread
  public MessageFragment_ViewBinding(final MessageFragment target, View source) {
    this.target = target;

    View view;
    target.xrvMessage = Utils.findRequiredViewAsType(source, R.id.xrv_message, "field 'xrvMessage'", XRecyclerView.class);
    target.rlMishu = Utils.findRequiredViewAsType(source, R.id.rl_mishu, "field 'rlMishu'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    view2131558816 = view;
    // The listener captures the final parameter target, not the field, so it keeps reaching the
    // fragment until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTime1Message = Utils.findRequiredViewAsType(source, R.id.tv_time1_message, "field 'tvTime1Message'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_message1, "field 'ivMessage1' and method 'onViewClicked'");
    target.ivMessage1 = Utils.castView(view, R.id.iv_message1, "field 'ivMessage1'", ImageView.class);
    view2131559082 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cardLast = Utils.findRequiredViewAsType(source, R.id.card_last, "field 'cardLast'", CardView.class);
    view = Utils.findRequiredView(source, R.id.iv_mail, "field 'ivMail' and method 'onViewClicked'");
    target.ivMail = Utils.castView(view, R.id.iv_mail, "field 'ivMail'", ImageView.class);
    view2131559079 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageFragment target = this.target;
    // A second unbind throws here, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrvMessage = null;
    target.rlMishu = null;
    target.ivShare = null;
    target.tvTime1Message = null;
    target.ivMessage1 = null;
    target.cardLast = null;
    target.ivMail = null;

    // The cached references are used because the fragment's fields were just nulled; removing each
    // listener ends the view's hold on the fragment through the captured target.
    view2131558816.setOnClickListener(null);
    view2131558816 = null;
    view2131559082.setOnClickListener(null);
    view2131559082 = null;
    view2131559079.setOnClickListener(null);
    view2131559079 = null;
  }
}
