/*
 * Hosts MyBeautyFragment and MyMasterFragment as two pages of a ViewPager beneath the title 我的关注.
 * A swipe reports the selected page index, and a tab click passes a fixed index. In both cases the
 * index goes to TabUtils.getTextStyle2, together with the two tab texts, the two indicator views
 * and the pager.
 */
package com.mimefen.lsj.ui.mine.attention;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mimefen.lsj.R;
import com.mimefen.lsj.adapter.ViewPagerAdapter;
import com.mimefen.lsj.base.BaseActivity;
import com.mimefen.lsj.utils.TabUtils;

import java.util.ArrayList;
import java.util.List;

public class MyAttentionActivity extends BaseActivity {

    @BindView(R.id.tv_top)
    TextView tvTop;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.vp_myattention)
    ViewPager vpMyattention;
    @BindView(R.id.ll_beauty)
    LinearLayout llBeauty;
    @BindView(R.id.ll_master)
    LinearLayout llMaster;
    @BindView(R.id.tv_beauty)
    TextView tvBeauty;
    @BindView(R.id.tv_master)
    TextView tvMaster;
    @BindView(R.id.view_beauty)
    View viewBeauty;
    @BindView(R.id.view_master)
    View viewMaster;

    /**
     * myBeautyFm holds MyBeautyFragment (page 0) and myMasterFm holds MyMasterFragment
     * (page 1).
     */
    private Fragment myBeautyFm, myMasterFm;
    /**
     * The order of this list sets each fragment's page index, and the tab clicks below rely on it
     * (0 and 1).
     */
    private List<Fragment> fragments = new ArrayList<>();
    private ViewPagerAdapter tabAdapter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_mine_myattention;
    }

    @Override
    protected void initData() {
        tvTop.setText("我的关注");
        myBeautyFm = new MyBeautyFragment();
        myMasterFm = new MyMasterFragment();
        fragments.add(myBeautyFm);
        fragments.add(myMasterFm);
        // The adapter takes the support FragmentManager and the list built just above.
        tabAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments);
        vpMyattention.setAdapter(tabAdapter);
        // Only onPageSelected is used; the scroll callbacks are left empty.
        vpMyattention.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // position is 0 or 1, the same index that a tab click passes.
                TabUtils.getTextStyle2(MyAttentionActivity.this, tvBeauty, tvMaster, viewBeauty, viewMaster, vpMyattention, position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick({R.id.iv_back, R.id.ll_beauty, R.id.ll_master})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back://返回
                finish();
                break;
            case R.id.ll_beauty://我的私约
                // A tab click passes its fixed page index, and the pager is handed over along with
                // the index.
                TabUtils.getTextStyle2(MyAttentionActivity.this, tvBeauty, tvMaster, viewBeauty, viewMaster, vpMyattention, 0);
                break;
            case R.id.ll_master://我的打手
                TabUtils.getTextStyle2(MyAttentionActivity.this, tvBeauty, tvMaster, viewBeauty, viewMaster, vpMyattention, 1);
                break;
            default:
                break;
        }
    }
}
