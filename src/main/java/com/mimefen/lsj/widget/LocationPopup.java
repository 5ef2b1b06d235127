/*
 * Full-screen drop-down popup for picking a province and then a city from two linked lists. The
 * provinces come from ProvinceData; the first one is preselected and its cities fill the second
 * list. Tapping a province swaps in its cities and records its name. Tapping a city, or tapping a
 * province that has no cities, reports the choice to the LocationSelectListener and dismisses the
 * popup. An optional indicator image shows the pull-up icon while the popup is open and the
 * pull-down icon after it closes.
 */
package com.mimefen.lsj.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.mimefen.lsj.R;
import com.mimefen.lsj.adapter.local.CityAdapter;
import com.mimefen.lsj.adapter.local.ProvinceAdapter;
import com.mimefen.lsj.bean.ProvinceBean;
import com.mimefen.lsj.bean.ProvinceData;

import java.util.Arrays;
import java.util.List;

public class LocationPopup extends PopupWindow {
    private View mContentView;
    private ListView lvProvince, lvCity;
    private CityAdapter mCityAdapter;
    private ProvinceAdapter mProviceAdapter;

    private ImageView mIndicatorView;
    /**
     * Holds the name of the province shown as selected, so that the city click can report it
     * together with the city.
     */
    private String province = "";

    /**
     * initView must run before init, because initAdapter attaches adapters to the list views that
     * initView looks up.
     */
    public LocationPopup(Activity context) {
        mContentView = LayoutInflater.from(context).inflate(R.layout.dialog_select_city, null, false);
        setContentView(mContentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);


        // 设置点击弹框外部时窗口消失
        setOutsideTouchable(true);
        setFocusable(true);

        // 设置背景，此处必须设置背景，否则无法使用 outside_touchable
        setBackgroundDrawable(new BitmapDrawable());
        initView();
        init();
    }

    private void initView() {
        lvProvince = (ListView) mContentView.findViewById(R.id.lv_province);
        lvCity = (ListView) mContentView.findViewById(R.id.lv_city);

        // Taps on the empty area of the full-screen layout close the popup, much like a tap
        // outside it.
        mContentView.findViewById(R.id.ll_empty_area).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Every dismissal path (empty-area tap, outside touch, a completed selection) ends here,
        // so the indicator is always reset.
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mIndicatorView != null) {
                    mIndicatorView.setImageResource(R.mipmap.ic_pull_down);
                }
            }
        });

    }

    public void setTabIndicator(ImageView indicatorView) {
        this.mIndicatorView = indicatorView;
    }


    private void init() {
        initAdapter();
    }

    /**
     * Returns the context the layout was inflated with, which is the Activity passed to the
     * constructor.
     */
    public Context getContext() {
        return this.mContentView.getContext();
    }

    /**
     * @param parent The view on which to pin the popup window
     */
    public void show(View parent) {
        if (mIndicatorView != null) {
            mIndicatorView.setImageResource(R.mipmap.ic_pull_up);
        }
        showAsDropDown(parent);
    }

    @Override
    public void showAsDropDown(View anchor) {
        // Only on API level 24 is the height set to the space below the anchor: on a
        // 1920-pixel-tall screen with the anchor's visible bottom at 300, the height becomes 1620.
        if (Build.VERSION.SDK_INT == 24)  {
            // 计算anchor的高度（这里主要是解决当anchor非全屏的时候自适应高度）
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            setHeight(height);
        }
        super.showAsDropDown(anchor);
    }

    private void initAdapter() {
        ProvinceData provinceData = new ProvinceData();
        List<ProvinceBean> provinceBeans = provinceData.getProvinceBeanList();
        // When there are no provinces, neither adapter is created and both lists stay empty.
        if (provinceBeans == null || provinceBeans.size() == 0) {
            return;
        }

        mProviceAdapter = new ProvinceAdapter(getContext(), provinceBeans);
        lvProvince.setAdapter(mProviceAdapter);
        lvProvince.setOnItemClickListener(new ProvinceSelectListener());

        // The first province is marked as current so that the two lists agree before any tap.
        ProvinceBean currentProvinceBean = provinceBeans.get(0);
        province = currentProvinceBean.provinceName;

        mProviceAdapter.setCurrentIndex(0);
        List<String> cityList = getCityList(currentProvinceBean.citys);


        mCityAdapter = new CityAdapter(getContext(), cityList);
        lvCity.setAdapter(mCityAdapter);
        lvCity.setOnItemClickListener(new CitySelectListener());
    }

    public List<String> getCityList(String[] citys) {
        // Arrays.asList returns a fixed-size list backed by the given array.
        List<String> cityList = Arrays.asList(citys);
        return cityList;
    }

    private LocationSelectListener mListener;

    public void setLocationSelectListener(LocationSelectListener listener) {
        mListener = listener;
    }

    public interface LocationSelectListener {
        public void location(String province, String city);
    }

    class ProvinceSelectListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            ProvinceBean provinceBean = (ProvinceBean) parent.getAdapter().getItem(position);
            if (provinceBean == null || provinceBean.citys == null) {
                return;
            }

            // The city list is swapped in before the province name is stored, so a city tap
            // afterwards reports the new province.
            List<String> cityList = getCityList(provinceBean.citys);
            mProviceAdapter.setCurrentIndex(position);
            mCityAdapter.update(cityList);

            province = provinceBean.provinceName;
            // 不含二级城市列表，则直接结束
            if (cityList == null || cityList.size() == 0) {
                if (mListener != null) {
                    mListener.location(province, "");
                }
                dismiss();
            }
        }
    }

    class CitySelectListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The city string is read back from the adapter by position and reported together with
            // the province stored by the last province tap.
            String city = (String) parent.getAdapter().getItem(position);
            mCityAdapter.setCurrentIndex(position);
            if (mListener != null) {
                mListener.location(province, city);
            }
            dismiss();
        }
    }

}
