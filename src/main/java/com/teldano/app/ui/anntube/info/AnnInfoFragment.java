/*
 * Displays one company's information in a fragment. loadData asks the presenter, which calls back
 * showAnnInfoData to fill the photo and eight text labels from the bean.
 */
package com.teldano.app.ui.anntube.info;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.teldano.app.R;
import com.teldano.app.adapter.anntube.AnnInfoBean;
import com.teldano.app.base.MVPBaseFragment;
import com.teldano.app.utils.view.CircleImageView;

/**
 * 企业信息
 */
public class AnnInfoFragment extends MVPBaseFragment<AnnInfoContract.AnnInfoView, AnnInfoPresenter> implements AnnInfoContract.AnnInfoView {
    @BindView(R.id.companyPhoto)
    CircleImageView mCompanyPhoto;
    @BindView(R.id.companyName)
    TextView mCompanyName;
    @BindView(R.id.code)
    TextView mCode;
    @BindView(R.id.city)
    TextView mCity;
    @BindView(R.id.ziZhiCode)
    TextView mZiZhiCode;
    @BindView(R.id.contact)
    TextView mContact;
    @BindView(R.id.phone)
    TextView mPhone;
    @BindView(R.id.address)
    TextView mAddress;
    @BindView(R.id.email)
    TextView mEmail;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ann_info;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void loadData() {
        // The shown presenter ignores the empty argument and replies synchronously, so the labels
        // are filled before this call returns.
        mPresenter.loadAnnInfo("");
    }

    //展示企业信息
    @Override
    public void showAnnInfoData(AnnInfoBean annInfoBean) {
        // The same default drawable is used while the image loads and when loading fails.
        Glide.with(getContext())
                .load(annInfoBean.getImageUrl())
                .placeholder(R.drawable.defaultphoto)//占位图
                .error(R.drawable.defaultphoto)//错误占位图
                .into(mCompanyPhoto);
        mCompanyName.setText(annInfoBean.getCompanyName());
        mCode.setText(annInfoBean.getCode());
        mCity.setText(annInfoBean.getCity());
        // Getter names differ from the field names: getZiShiCode feeds mZiZhiCode, getContract
        // feeds mContact and getEmial feeds mEmail.
        mZiZhiCode.setText(annInfoBean.getZiShiCode());
        mContact.setText(annInfoBean.getContract());
        mPhone.setText(annInfoBean.getPhone());
        mAddress.setText(annInfoBean.getAddress());
        mEmail.setText(annInfoBean.getEmial());
    }
}
