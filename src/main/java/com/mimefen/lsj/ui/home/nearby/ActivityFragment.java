/*
 * Shows the venue's activity banner: it reads the GetNetcafeBean stored in the fragment arguments
 * under "getnetcafe" and uses Glide to load that bean's activity image URL into the bound image
 * view.
 */
package com.mimefen.lsj.ui.home.nearby;

import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.mimefen.lsj.R;
import com.mimefen.lsj.base.BaseFragment;
import com.mimefen.lsj.bean.get_netcafe_info.GetNetcafeBean;

public class ActivityFragment extends BaseFragment {

    @BindView(R.id.iv_activity_bar)
    ImageView ivActivityBar;
    private GetNetcafeBean getNetcafeBean;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bar_activity;
    }

    @Override
    protected void initData() {
        getNetcafeBean = (GetNetcafeBean) getArguments().getSerializable("getnetcafe");
        // If there is no bean, nothing is loaded and no placeholder is set, so the view keeps
        // whatever the layout gives it.
        if (getNetcafeBean!=null){
        Glide.with(getContext()).load(getNetcafeBean.getNetcafe_info().getNetcafe_activity_images()).into(ivActivityBar);}

    }

}
