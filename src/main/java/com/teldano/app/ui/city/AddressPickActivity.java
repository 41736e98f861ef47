/*
 * Lets the user pick a city from two lists, provinces on the left and cities on the right.
 * initData asks the presenter for provinces, and showProvinceData appends them, selects the first
 * and requests its cities. Tapping a province moves the selection and requests that province's
 * cities, and showCityData puts them in place of the old ones. Tapping a city returns its id, name
 * and province id to the caller and closes the screen.
 */
package com.teldano.app.ui.city;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.teldano.app.R;
import com.teldano.app.adapter.CityAdapter;
import com.teldano.app.adapter.ProvinceAdapter;
import com.teldano.app.base.MVPBaseActivity;
import com.teldano.app.bean.CityBean;
import com.teldano.app.bean.ProvinceBean;
import com.teldano.app.ui.MainActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市选择界面
 */

public class AddressPickActivity extends MVPBaseActivity<AddressPickContract.AddressPickView,AddressPickPresenter> implements BaseQuickAdapter.OnItemClickListener,AddressPickContract.AddressPickView {

    @BindView(R.id.tv_title_title)
    TextView mTvTitleTitle;
    @BindView(R.id.rv_left)
    RecyclerView mRvLeft;
    @BindView(R.id.rv_right)
    RecyclerView mRvRight;

    /**
     * Backing list of the left adapter; onItemClick leaves only the tapped entry flagged as
     * selected.
     */
    private List<ProvinceBean.ContentBean> mProvinceList;
    private ProvinceAdapter mProvinceAdapter;

    private List<CityBean.ContentBean> mCityList;
    private CityAdapter mCityAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_pick;
    }

    @Override
    protected void initView() {
        mTvTitleTitle.setText("城市定位");

    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        mProvinceList = new ArrayList<>();
        mCityList = new ArrayList<>();

        //适配左侧省份列表
        mProvinceAdapter = new ProvinceAdapter(R.layout.item_address_left,mProvinceList);
        mRvLeft.setAdapter(mProvinceAdapter);
        mRvLeft.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        mProvinceAdapter.setOnItemClickListener(this);

        //适配右侧城市列表
        mCityAdapter = new CityAdapter(R.layout.item_address_left,mCityList);
        mRvRight.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        mRvRight.setAdapter(mCityAdapter);
        mCityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped position indexes mCityList, the list the right adapter was built over
                // in initData.
                CityBean.ContentBean cityBean = mCityList.get(position);
                cityBean.setSelect(true);
                mCityAdapter.notifyDataSetChanged();
                String cityid = cityBean.getCityid();
                String city = cityBean.getCity();
                String provinceid = cityBean.getProvinceid();

                Intent intent = new Intent(AddressPickActivity.this, MainActivity.class);
                intent.putExtra("data", cityid);
                intent.putExtra("cityName", city);
                intent.putExtra("provinceId", provinceid);
                // The caller receives result code 10 with the extras "data" (city id), "cityName"
                // and "provinceId". The back button in onViewClicked finishes without setting any
                // result.
                setResult(10, intent);
                finish();
            }
        });

        //默认获取所有省份
        mPresenter.loadProvinces();
    }

    @OnClick(R.id.ll_title_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void showProvinceData(List<ProvinceBean.ContentBean> provinceBeans) {
        // Appends rather than replaces, so the list holds a single copy only because loadProvinces
        // runs once, from initData.
        mProvinceList.addAll(provinceBeans);
        if (provinceBeans != null && provinceBeans.size() > 0) {
            // The same objects were just added to mProvinceList, so flagging element 0 here
            // selects the first row shown.
            provinceBeans.get(0).setSelect(true);
            //获取默认选中的省份下的城市
            mPresenter.loadCities(provinceBeans.get(0).getProvinceid());
        }
        mProvinceAdapter.notifyDataSetChanged();
    }

    @Override
    public void showCityData(List<CityBean.ContentBean> cityBeans) {
        // Replaces the whole city list, so the right side shows only the latest result passed in.
        mCityList.clear();
        mCityList.addAll(cityBeans);
        mCityAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Example: with three provinces and a tap on position 2, the flags become false, false,
        // true.
        for (int i = 0; i < mProvinceList.size(); i++) {
            if (i == position) {
                mProvinceList.get(position).setSelect(true);
            } else {
                mProvinceList.get(i).setSelect(false);
            }
        }

        mProvinceAdapter.notifyDataSetChanged();
        mPresenter.loadCities(mProvinceList.get(position).getProvinceid());
    }
}
