/*
 * Wires the beauty info screen's layout into a BeautyInfoActivity. The constructor looks up each
 * required view by id inside a source view and stores it in the activity's fields. Nine of those
 * views also get a debounced click listener that forwards to the activity's onViewClicked(View),
 * and are kept in this object's own fields. unbind reverses all of this by nulling the activity's
 * view fields and detaching those nine listeners. It may run only once per binding: a second call
 * finds target already cleared and throws.
 */
package com.mimefen.lsj.ui.team.beauty;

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

public class BeautyInfoActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. It is set in the constructor and cleared at the start of unbind,
     * so null here means the bindings are already gone.
     */
    private BeautyInfoActivity target;
    /**
     * Clickable views are held here as well as in the activity, because unbind still needs them to
     * remove listeners after it has nulled the activity's references.
     */
    private View ivBackView;
    private View llVideoBeautyView;
    private View llAttentionView;
    private View llSoundBeautyView;
    private View tvDianzanBeautyView;
    private View llDianzanView;
    private View tvAlbumView;
    private View tvAllCommentView;
    private View tvTogetherView;

    @UiThread
    public BeautyInfoActivity_ViewBinding(BeautyInfoActivity target) {
        // Searching from the window's decor view covers the activity's whole content, so the
        // content view must already be set before this binding is built.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BeautyInfoActivity_ViewBinding(final BeautyInfoActivity target, View source) {
        this.target = target;

        // One local is reused for each clickable view: it is found untyped, cast to the field's
        // type, remembered in this object and then given its listener.
        View view;
        // If no view with this id exists under source, ButterKnife throws an exception whose
        // message includes this description, so a layout missing any of these ids fails at binding
        // time rather than later with a null field.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        // castView throws, naming the field, if the found view is not an ImageView, instead of
        // leaving a ClassCastException to surface at some later use.
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // DebouncingOnClickListener ignores further clicks, on this or any other debounced view,
        // until a runnable posted after the accepted click has run on the main thread, so a fast
        // double tap reaches onViewClicked once. The handler gets the clicked view and must tell
        // the nine sources apart by its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without a click handler are found and cast in one call, with the same exception on
        // a missing id or a wrong type.
        target.tvNameBeauty = Utils.findRequiredViewAsType(source, R.id.tv_name_beauty, "field 'tvNameBeauty'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_video_beauty, "field 'llVideoBeauty' and method 'onViewClicked'");
        target.llVideoBeauty = Utils.castView(view, R.id.ll_video_beauty, "field 'llVideoBeauty'", AutoLinearLayout.class);
        llVideoBeautyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivAttention = Utils.findRequiredViewAsType(source, R.id.iv_attention, "field 'ivAttention'", ImageView.class);
        target.tvAttention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'tvAttention'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_attention, "field 'llAttention' and method 'onViewClicked'");
        target.llAttention = Utils.castView(view, R.id.ll_attention, "field 'llAttention'", AutoLinearLayout.class);
        llAttentionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_sound_beauty, "field 'llSoundBeauty' and method 'onViewClicked'");
        target.llSoundBeauty = Utils.castView(view, R.id.ll_sound_beauty, "field 'llSoundBeauty'", AutoLinearLayout.class);
        llSoundBeautyView = view;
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
        target.tvPriceBeauty = Utils.findRequiredViewAsType(source, R.id.tv_price_beauty, "field 'tvPriceBeauty'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_dianzan_beauty, "field 'tvDianzanBeauty' and method 'onViewClicked'");
        target.tvDianzanBeauty = Utils.castView(view, R.id.tv_dianzan_beauty, "field 'tvDianzanBeauty'", TextView.class);
        tvDianzanBeautyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_dianzan, "field 'llDianzan' and method 'onViewClicked'");
        target.llDianzan = Utils.castView(view, R.id.ll_dianzan, "field 'llDianzan'", AutoLinearLayout.class);
        llDianzanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // rvAlbum and rvComment are only bound here; their layout managers and adapters are left
        // to the activity.
        target.rvAlbum = Utils.findRequiredViewAsType(source, R.id.rv_album, "field 'rvAlbum'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_album, "field 'tvAlbum' and method 'onViewClicked'");
        target.tvAlbum = Utils.castView(view, R.id.tv_album, "field 'tvAlbum'", TextView.class);
        tvAlbumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvOccupationBeauty = Utils.findRequiredViewAsType(source, R.id.tv_occupation_beauty, "field 'tvOccupationBeauty'", TextView.class);
        target.tvRankingBeauty = Utils.findRequiredViewAsType(source, R.id.tv_ranking_beauty, "field 'tvRankingBeauty'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_all_comment, "field 'tvAllComment' and method 'onViewClicked'");
        target.tvAllComment = Utils.castView(view, R.id.tv_all_comment, "field 'tvAllComment'", TextView.class);
        tvAllCommentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rvComment'", RecyclerView.class);
        target.llOutComment = Utils.findRequiredViewAsType(source, R.id.ll_out_comment, "field 'llOutComment'", AutoLinearLayout.class);
        // The cast is checked against CircleImageView, so the layout must declare that widget or a
        // subclass for this id.
        target.ivBeauty = Utils.findRequiredViewAsType(source, R.id.iv_beauty, "field 'ivBeauty'", CircleImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_together, "field 'tvTogether' and method 'onViewClicked'");
        target.tvTogether = Utils.castView(view, R.id.tv_together, "field 'tvTogether'", TextView.class);
        tvTogetherView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvLivingBeauty = Utils.findRequiredViewAsType(source, R.id.tv_living_beauty, "field 'tvLivingBeauty'", TextView.class);
        target.llAllAlbum = Utils.findRequiredViewAsType(source, R.id.ll_all_album, "field 'llAllAlbum'", AutoLinearLayout.class);
        target.ivDianzan = Utils.findRequiredViewAsType(source, R.id.iv_dianzan, "field 'ivDianzan'", ImageView.class);
        target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Taking target into a local lets the method clear this.target before touching the
        // activity, so any later unbind call hits the exception below.
        BeautyInfoActivity target = this.target;
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After this the activity holds no references into the view tree, and any use of these
        // fields after unbind throws a NullPointerException.
        target.ivBack = null;
        target.tvNameBeauty = null;
        target.llVideoBeauty = null;
        target.ivAttention = null;
        target.tvAttention = null;
        target.llAttention = null;
        target.llSoundBeauty = null;
        target.ivX1 = null;
        target.ivX2 = null;
        target.ivX3 = null;
        target.ivX4 = null;
        target.ivX5 = null;
        target.tvScore = null;
        target.tvPriceBeauty = null;
        target.tvDianzanBeauty = null;
        target.llDianzan = null;
        target.rvAlbum = null;
        target.tvAlbum = null;
        target.tvOccupationBeauty = null;
        target.tvRankingBeauty = null;
        target.tvAllComment = null;
        target.rvComment = null;
        target.llOutComment = null;
        target.ivBeauty = null;
        target.tvTogether = null;
        target.tvLivingBeauty = null;
        target.llAllAlbum = null;
        target.ivDianzan = null;
        target.ivTop = null;

        // Each removed listener holds the activity through target, so detaching them stops the
        // views from keeping the activity reachable. These fields are never null here, because the
        // constructor either set all nine or threw before a binding existed.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        llVideoBeautyView.setOnClickListener(null);
        llVideoBeautyView = null;
        llAttentionView.setOnClickListener(null);
        llAttentionView = null;
        llSoundBeautyView.setOnClickListener(null);
        llSoundBeautyView = null;
        tvDianzanBeautyView.setOnClickListener(null);
        tvDianzanBeautyView = null;
        llDianzanView.setOnClickListener(null);
        llDianzanView = null;
        tvAlbumView.setOnClickListener(null);
        tvAlbumView = null;
        tvAllCommentView.setOnClickListener(null);
        tvAllCommentView = null;
        tvTogetherView.setOnClickListener(null);
        tvTogetherView = null;
    }
}
