/*
 * Fills a venue's configuration tab from the GetNetcafeBean stored in the fragment arguments under
 * "getnetcafe". It shows a free-text environment description, the PC component names and up to
 * four preview images. initData stores the bean in a field once, and the click handler later
 * reuses that field to open BigPicActivity with the whole bean as an extra. Each image slot opens
 * the viewer only when the image list is long enough to reach that slot, so the thumbnail-filling
 * rules and the click rules must change together.
 */
package com.mimefen.lsj.ui.home.nearby;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.mimefen.lsj.R;
import com.mimefen.lsj.base.BaseFragment;
import com.mimefen.lsj.bean.get_netcafe_info.GetNetcafeBean;

public class ConfigureFragment extends BaseFragment {

    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.iv3)
    ImageView iv3;
    @BindView(R.id.iv4)
    ImageView iv4;
    @BindView(R.id.tv_configure1)
    TextView tvConfigure1;
    @BindView(R.id.tv_cpu)
    TextView tvCpu;
    @BindView(R.id.tv_monitor)
    TextView tvMonitor;
    @BindView(R.id.tv_board)
    TextView tvBoard;
    @BindView(R.id.tv_keyboard)
    TextView tvKeyboard;
    @BindView(R.id.tv_graphics)
    TextView tvGraphics;
    @BindView(R.id.tv_mouse)
    TextView tvMouse;
    @BindView(R.id.tv_memory)
    TextView tvMemory;
    @BindView(R.id.tv_headset)
    TextView tvHeadset;
    /**
     * The click handler dereferences this directly, so a thumbnail tap relies on initData having
     * stored a non-null bean first.
     */
    private GetNetcafeBean getNetcafeBean;
    private Intent intent;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bar_configure;
    }

    @Override
    protected void initData() {
        getNetcafeBean = (GetNetcafeBean) getArguments().getSerializable("getnetcafe");
        if (getNetcafeBean!=null){
        initPic(getNetcafeBean);
        // The "\\n" literal matches a backslash followed by n, and each such pair becomes a real
        // line break. For example, stored text a\nb shows as "a" and "b" on two lines.
        tvConfigure1.setText(getNetcafeBean.getNetcafe_info().getNetcafe_conf_huanjing().replace("\\n","\n"));
        tvCpu.setText(getNetcafeBean.getNetcafe_info().getNetcafe_pc_cpu());
        tvBoard.setText(getNetcafeBean.getNetcafe_info().getNetcafe_pc_motherboard());
        tvGraphics.setText(getNetcafeBean.getNetcafe_info().getNetcafe_pc_graphics());
        tvKeyboard.setText(getNetcafeBean.getNetcafe_info().getNetcafe_pc_keyboard());
        tvHeadset.setText(getNetcafeBean.getNetcafe_info().getNetcafe_pc_headset());
        tvMemory.setText(getNetcafeBean.getNetcafe_info().getNetcafe_pc_ram());
        tvMonitor.setText(getNetcafeBean.getNetcafe_info().getNetcafe_pc_monitor());
        tvMouse.setText(getNetcafeBean.getNetcafe_info().getNetcafe_pc_mouse());
        }
    }

    /**
     * Fills image slots in list order, one entry per slot: a list of size n from 1 to 4 fills iv1
     * through ivn. Lists of size 0 or above 4 match no branch, and a null list skips everything,
     * so in those cases every slot keeps its layout image.
     */
    private void initPic(GetNetcafeBean getNetcafeBean) {
        if (getNetcafeBean.getNetcafe_info().getNetcafe_images_url()!=null){
            int size = getNetcafeBean.getNetcafe_info().getNetcafe_images_url().size();
            // The size branches exclude each other, and each one repeats the earlier slots. For
            // example, size 3 loads entries 0, 1 and 2 into iv1, iv2 and iv3 and leaves iv4
            // untouched.
            if (size==1){
                // TextUtils.isEmpty is true for both null and "", so a blank entry shows
                // ic_album_default instead of being passed to Glide.
                if (TextUtils.isEmpty(getNetcafeBean.getNetcafe_info().getNetcafe_images_url().get(0))){
                    iv1.setImageResource(R.mipmap.ic_album_default);
                }else {
                    Glide.with(getContext()).load(getNetcafeBean.getNetcafe_info().getNetcafe_images_url().get(0)).into(iv1);
                }
            }
            if (size==2){
                if (TextUtils.isEmpty(getNetcafeBean.getNetcafe_info().getNetcafe_images_url().get(0))){
                    iv1.setImageResource(R.mipmap.ic_album_default);
                }else {
                    Glide.with(getContext()).load(getNetcafeBean.getNetcafe_info().getNetcafe_images_url().get(0)).into(iv1);
                }
                if (TextUtils.isEmpty(getNetcafeBean.getNetcafe_info().getNetcafe_images_url().get(1))){
                    iv2.setImageResource(R.mipmap.ic_album_default);
                }else {
                    Glide.with(getContext()).load(getNetcafeBean.getNetcafe_info().getNetcafe_images_url().get(1)).into(iv2);
                }
            }
            if (size==3){
                if (TextUtils.isEmpty(getNetcafeBean.getNetcafe_info().getNetcafe_images_url().get(0))){
                    iv1.setImageResource(R.mipmap.ic_album_default);
                }else {
                    Glide.with(getContext()).load(getNetcafeBean.getNetcafe_info().getNetcafe_images_url().get(0)).into(iv1);
                }
                if (TextUtils.isEmpty(getNetcafeBean.getNetcafe_info().getNetcafe_images_url().get(1))){
                    iv2.setImageResource(R.mipmap.ic_album_default);
                }else {
                    Glide.with(getContext()).load(getNetcafeBean.getNetcafe_info().getNetcafe_images_url().get(1)).into(iv2);
                }
                if (TextUtils.isEmpty(getNetcafeBean.getNetcafe_info().getNetcafe_images_url().get(2))){
                    iv3.setImageResource(R.mipmap.ic_album_default);
                }else {
                    Glide.with(getContext()).load(getNetcafeBean.getNetcafe_info().getNetcafe_images_url().get(2)).into(iv3);
                }
            }
            if (size==4){
                if (TextUtils.isEmpty(getNetcafeBean.getNetcafe_info().getNetcafe_images_url().get(0))){
                    iv1.setImageResource(R.mipmap.ic_album_default);
                }else {
                    Glide.with(getContext()).load(getNetcafeBean.getNetcafe_info().getNetcafe_images_url().get(0)).into(iv1);
                }
                if (TextUtils.isEmpty(getNetcafeBean.getNetcafe_info().getNetcafe_images_url().get(1))){
                    iv2.setImageResource(R.mipmap.ic_album_default);
                }else {
                    Glide.with(getContext()).load(getNetcafeBean.getNetcafe_info().getNetcafe_images_url().get(1)).into(iv2);
                }
                if (TextUtils.isEmpty(getNetcafeBean.getNetcafe_info().getNetcafe_images_url().get(2))){
                    iv3.setImageResource(R.mipmap.ic_album_default);
                }else {
                    Glide.with(getContext()).load(getNetcafeBean.getNetcafe_info().getNetcafe_images_url().get(2)).into(iv3);
                }
                if (TextUtils.isEmpty(getNetcafeBean.getNetcafe_info().getNetcafe_images_url().get(3))){
                    iv4.setImageResource(R.mipmap.ic_album_default);
                }else {
                    Glide.with(getContext()).load(getNetcafeBean.getNetcafe_info().getNetcafe_images_url().get(3)).into(iv4);
                }
            }
        }
    }

    /**
     * Every slot opens the same BigPicActivity with the full bean, not with the index that was
     * tapped. A slot reacts only when the image list reaches its position.
     */
    @OnClick({R.id.iv1, R.id.iv2, R.id.iv3, R.id.iv4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv1:
                if (getNetcafeBean.getNetcafe_info().getNetcafe_images_url()!=null){
                    // Any non-empty list qualifies here, including a list longer than four.
                    if (getNetcafeBean.getNetcafe_info().getNetcafe_images_url().size()!=0){
                    intent = new Intent(getContext(),BigPicActivity.class);
                    // The extra key is "getNetcafeBean", which differs in case from the
                    // "getnetcafe" argument key, so the receiving activity must read this exact
                    // spelling.
                    intent.putExtra("getNetcafeBean", getNetcafeBean);
                    startActivity(intent);}
                }
                break;
            case R.id.iv2:
                if (getNetcafeBean.getNetcafe_info().getNetcafe_images_url()!=null){
                    // Ruling out sizes 0 and 1 means iv2 needs at least two entries: size 2 opens
                    // the viewer, and size 1 does nothing.
                    if (getNetcafeBean.getNetcafe_info().getNetcafe_images_url().size()!=0&&getNetcafeBean.getNetcafe_info().getNetcafe_images_url().size()!=1){
                    intent = new Intent(getContext(),BigPicActivity.class);
                        intent.putExtra("getNetcafeBean", getNetcafeBean);
                    startActivity(intent);}
                }
                break;
            case R.id.iv3:
                if (getNetcafeBean.getNetcafe_info().getNetcafe_images_url()!=null){
                    // iv3 reacts only for sizes 3 or 4, so a list of five or more images leaves
                    // this slot inert.
                    if (getNetcafeBean.getNetcafe_info().getNetcafe_images_url().size()==3||getNetcafeBean.getNetcafe_info().getNetcafe_images_url().size()==4){
                    intent = new Intent(getContext(),BigPicActivity.class);
                        intent.putExtra("getNetcafeBean", getNetcafeBean);
                    startActivity(intent);}
                }
                break;
            case R.id.iv4:
                if (getNetcafeBean.getNetcafe_info().getNetcafe_images_url()!=null){
                    // iv4 reacts only when there are exactly four images.
                    if (getNetcafeBean.getNetcafe_info().getNetcafe_images_url().size()==4){
                    intent = new Intent(getContext(),BigPicActivity.class);
                        intent.putExtra("getNetcafeBean", getNetcafeBean);
                    startActivity(intent);}
                }
                break;
        }
    }
}
