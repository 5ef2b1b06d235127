/*
 * Binds the views of a master-info screen to fields of a MasterInfoActivity and wires seven of
 * them to its onViewClicked. The constructor looks up each view by id in a source view, casts it
 * to the field's type and stores it on the target. The seven clickable views are also kept in this
 * object's own fields so that unbind can later detach their listeners. unbind may run only once;
 * after it, the target's view fields are null and this binding no longer refers to the activity.
 */
package com.mimefen.lsj.ui.team.master;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimefen.lsj.R;
import com.mimefen.lsj.widget.CircleImageView;
import com.zhy.autolayout.AutoLinearLayout;

public class MasterInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private MasterInfoActivity target;

  /**
   * This field and the six below it each hold one view that was given a click listener, so unbind
   * can remove the listener without looking the view up again.
   */
  private View view2131558591;

  private View view2131558726;

  private View view2131558757;

  private View view2131558732;

  private View view2131558742;

  private View view2131558745;

  private View view2131558737;

  @UiThread
  public MasterInfoActivity_ViewBinding(MasterInfoActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MasterInfoActivity_ViewBinding(final MasterInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming the quoted field and method when the
    // id is absent from source, so a layout missing any of these ids fails here at bind time
    // rather than later with a null field.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView checks the found view against the field's declared type and uses the quoted
    // description in its message if the cast fails.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131558591 = view;
    // Every clickable view calls the same onViewClicked, so the activity must tell them apart by
    // the View it receives. DebouncingOnClickListener drops a tap that arrives while the previous
    // one is still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that only display data are looked up and cast in one step, with no listener attached.
    target.tvNameMaster = Utils.findRequiredViewAsType(source, R.id.tv_name_master, "field 'tvNameMaster'", TextView.class);
    target.ivAttention = Utils.findRequiredViewAsType(source, R.id.iv_attention, "field 'ivAttention'", ImageView.class);
    target.tvAttention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'tvAttention'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_attention, "field 'llAttention' and method 'onViewClicked'");
    target.llAttention = Utils.castView(view, R.id.ll_attention, "field 'llAttention'", AutoLinearLayout.class);
    view2131558726 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivX1 = Utils.findRequiredViewAsType(source, R.id.iv_x1, "field 'ivX1'", ImageView.class);
    target.ivX2 = Utils.findRequiredViewAsType(source, R.id.iv_x2, "field 'ivX2'", ImageView.class);
    target.ivX3 = Utils.findRequiredViewAsType(source, R.id.iv_x3, "field 'ivX3'", ImageView.class);
    target.ivX4 = Utils.findRequiredViewAsType(source, R.id.iv_x4, "field 'ivX4'", ImageView.class);
    target.ivX5 = Utils.findRequiredViewAsType(source, R.id.iv_x5, "field 'ivX5'", ImageView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvPriceMaster = Utils.findRequiredViewAsType(source, R.id.tv_price_master, "field 'tvPriceMaster'", TextView.class);
    // tvDianzanMaster and llDianzan below both forward to onViewClicked, so a tap on either one
    // reaches the activity with its own view.
    view = Utils.findRequiredView(source, R.id.tv_dianzan_master, "field 'tvDianzanMaster' and method 'onViewClicked'");
    target.tvDianzanMaster = Utils.castView(view, R.id.tv_dianzan_master, "field 'tvDianzanMaster'", TextView.class);
    view2131558757 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dianzan, "field 'llDianzan' and method 'onViewClicked'");
    target.llDianzan = Utils.castView(view, R.id.ll_dianzan, "field 'llDianzan'", AutoLinearLayout.class);
    view2131558732 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOccupationMaster = Utils.findRequiredViewAsType(source, R.id.tv_occupation_master, "field 'tvOccupationMaster'", TextView.class);
    target.tvRankingMaster = Utils.findRequiredViewAsType(source, R.id.tv_ranking_master, "field 'tvRankingMaster'", TextView.class);
    target.tvLivingMaster = Utils.findRequiredViewAsType(source, R.id.tv_living_master, "field 'tvLivingMaster'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_all_comment, "field 'tvAllComment' and method 'onViewClicked'");
    target.tvAllComment = Utils.castView(view, R.id.tv_all_comment, "field 'tvAllComment'", TextView.class);
    view2131558742 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The RecyclerViews are only bound here; this class sets no adapter or layout manager on them.
    target.rvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rvComment'", RecyclerView.class);
    target.llOutComment = Utils.findRequiredViewAsType(source, R.id.ll_out_comment, "field 'llOutComment'", AutoLinearLayout.class);
    target.ivMaster = Utils.findRequiredViewAsType(source, R.id.iv_master, "field 'ivMaster'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_together, "field 'tvTogether' and method 'onViewClicked'");
    target.tvTogether = Utils.castView(view, R.id.tv_together, "field 'tvTogether'", TextView.class);
    view2131558745 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvAlbum = Utils.findRequiredViewAsType(source, R.id.rv_album, "field 'rvAlbum'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_album, "field 'tvAlbum' and method 'onViewClicked'");
    target.tvAlbum = Utils.castView(view, R.id.tv_album, "field 'tvAlbum'", TextView.class);
    view2131558737 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llAllAlbum = Utils.findRequiredViewAsType(source, R.id.ll_all_album, "field 'llAllAlbum'", AutoLinearLayout.class);
    target.ivDianzan = Utils.findRequiredViewAsType(source, R.id.iv_dianzan, "field 'ivDianzan'", ImageView.class);
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local before clearing the field, so the check and the clearing use the
    // same value and a second call throws instead of running again.
    MasterInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's view references; any code that reads these
    // fields after unbind sees null.
    target.ivBack = null;
    target.tvNameMaster = null;
    target.ivAttention = null;
    target.tvAttention = null;
    target.llAttention = null;
    target.ivX1 = null;
    target.ivX2 = null;
    target.ivX3 = null;
    target.ivX4 = null;
    target.ivX5 = null;
    target.tvScore = null;
    target.tvPriceMaster = null;
    target.tvDianzanMaster = null;
    target.llDianzan = null;
    target.tvOccupationMaster = null;
    target.tvRankingMaster = null;
    target.tvLivingMaster = null;
    target.tvAllComment = null;
    target.rvComment = null;
    target.llOutComment = null;
    target.ivMaster = null;
    target.tvTogether = null;
    target.rvAlbum = null;
    target.tvAlbum = null;
    target.llAllAlbum = null;
    target.ivDianzan = null;
    target.ivTop = null;

    // Removing each listener breaks the link from the view to its anonymous listener, which holds
    // the target activity through the captured final parameter.
    view2131558591.setOnClickListener(null);
    view2131558591 = null;
    view2131558726.setOnClickListener(null);
    view2131558726 = null;
    view2131558757.setOnClickListener(null);
    view2131558757 = null;
    view2131558732.setOnClickListener(null);
    view2131558732 = null;
    view2131558742.setOnClickListener(null);
    view2131558742 = null;
    view2131558745.setOnClickListener(null);
    view2131558745 = null;
    view2131558737.setOnClickListener(null);
    view2131558737 = null;
  }
}
