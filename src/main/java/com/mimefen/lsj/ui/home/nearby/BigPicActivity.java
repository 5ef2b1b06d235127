package com.mimefen.lsj.ui.home.nearby;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.mimefen.lsj.R;
import com.mimefen.lsj.base.BaseActivity;
import com.mimefen.lsj.bean.get_netcafe_info.GetNetcafeBean;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

/**
 * 网咖照片大图：extra "getNetcafeBean" 里的网咖照片左右滑动查看，点一下关闭
 */
public class BigPicActivity extends BaseActivity {
    @BindView(R.id.luobo)
    ConvenientBanner luobo;
    @BindView(R.id.ll)
    AutoLinearLayout ll;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_bigpic;
    }

    @Override
    protected void initData() {
        GetNetcafeBean getNetcafeBean = (GetNetcafeBean) getIntent().getSerializableExtra("getNetcafeBean");
        List<String> images = getNetcafeBean.getNetcafe_info().getNetcafe_images_url();
        if (images.size() == 1) {
            luobo.setManualPageable(false);
        }
        luobo.setPages(new CBViewHolderCreator() {
            @Override
            public ImageHolderView createHolder() {
                return new ImageHolderView();
            }
        }, images);
    }

    @OnClick(R.id.ll)
    public void onViewClicked() {
        finish();
    }

    public class ImageHolderView implements Holder<String> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // 照片会接住点击，所以点照片也关闭
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onViewClicked();
                }
            });
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, String data) {
            Glide.with(context).load(data).into(imageView);
        }
    }
}
