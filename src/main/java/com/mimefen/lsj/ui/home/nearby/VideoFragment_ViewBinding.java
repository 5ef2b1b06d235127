/*
 * Binds VideoFragment's search icon, search input, hot video list, live match list, three section
 * rows and no-data text from a view the caller supplies. Only taps on the search icon are handled,
 * and they go to the parameterless onViewClicked. Unlike the activity bindings, there is no
 * single-argument constructor, because a fragment has no window to search, so the caller passes
 * the fragment's inflated root. unbind, callable once, nulls the eight fields and removes the one
 * listener.
 */
package com.mimefen.lsj.ui.home.nearby;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.mimefen.lsj.R;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * Binds VideoFragment's views by id and routes their clicks to onViewClicked.
 * unbind undoes both.
 */
public class VideoFragment_ViewBinding implements Unbinder {
  private VideoFragment target;

  /**
   * The search icon, kept so unbind can remove its listener; that listener captures the fragment.
   */
  private View view2131558931;

  @UiThread
  public VideoFragment_ViewBinding(final VideoFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    view2131558931 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // This lookup and the ones after it attach no listener, so unbind only nulls their fields.
    target.rvHotVideo = Utils.findRequiredViewAsType(source, R.id.rv_hot_video, "field 'rvHotVideo'", RecyclerView.class);
    target.xrvLivingMatch = Utils.findRequiredViewAsType(source, R.id.xrv_living_match, "field 'xrvLivingMatch'", XRecyclerView.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", AutoLinearLayout.class);
    target.llAllHot = Utils.findRequiredViewAsType(source, R.id.ll_all_hot, "field 'llAllHot'", AutoLinearLayout.class);
    target.llAllLiving = Utils.findRequiredViewAsType(source, R.id.ll_all_living, "field 'llAllLiving'", AutoLinearLayout.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoFragment target = this.target;
    // Fails on a second call because the first call sets this.target to null before touching the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSearch = null;
    target.etSearch = null;
    target.rvHotVideo = null;
    target.xrvLivingMatch = null;
    target.llSearch = null;
    target.llAllHot = null;
    target.llAllLiving = null;
    target.tvNodata = null;

    view2131558931.setOnClickListener(null);
    view2131558931 = null;
  }
}
