/*
 * Builds a job post from company, job type, job name, city and description, then either publishes
 * it or updates an existing job when "isUpdate" is set. The description is written in
 * DescribeActivity and passed back through the shared preference key "describe". This screen seeds
 * that key in update mode, re-reads it on every resume and clears it when destroyed. The company
 * is reloaded on each resume. The job type comes back from HomeJobCatActivity, and the city comes
 * from an inline picker. publishData checks each field in a fixed order and then calls the
 * presenter's create or update method.
 */
package com.teldano.app.ui.fabu.talent;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teldano.app.R;
import com.teldano.app.base.MVPBaseActivity;
import com.teldano.app.bean.CompanyInfoDataBean;
import com.teldano.app.ui.fabu.talent.company.CompanyInfoActivity;
import com.teldano.app.ui.home.findjob.jobcat.HomeJobCatActivity;
import com.teldano.app.ui.login.LoginActivity;
import com.teldano.app.utils.CommonUtils;
import com.teldano.app.utils.SharedPrefsManager;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;

/**
 * 功能描述:发布人才界面。
 */
public class PublishTalentActivity extends MVPBaseActivity<PublishContract.PublishView, PublishPresenter> implements PublishContract.PublishView {

    @BindView(R.id.tv_title_title)
    TextView mTvTitleTitle;
    @BindView(R.id.issue_company_info_text)
    TextView mIssueCompanyInfoText;
    @BindView(R.id.issue_job_type_text)
    TextView mIssueJobTypeText;
    @BindView(R.id.issue_job_name_imput)
    EditText mIssueJobNameImput;
    @BindView(R.id.issue_job_site_text)
    TextView issue_job_site_text;
    @BindView(R.id.issue_job_info_text)
    TextView mIssueJobInfoText;
    @BindView(R.id.issue_job_button)
    TextView issue_job_button;

    /**
     * Set from the "isUpdate" extra; it selects the button text, whether the loading view is
     * shown, and whether publishData updates or creates.
     */
    private boolean isUpdate = false;
    private int userId;
    private String userName;
    /**
     * Filled only by showCompanyInfoData; while null, publishData refuses to send.
     */
    private String enterpriseid;
    //职位信息
    private int mJobId;
    private String jobTypeId;
    private String jobTypeName;
    private String  jobName;
    private String   describe;

    //城市信息
    private CityPickerView mCityPicker;
    private String mCityName1;
    private String mCityName2;
    private String mCityName3;
    private String mCityId2;
    private String mCityId3;


    @Override
    protected void initParms(Bundle parms) {
        super.initParms(parms);
        if(parms!=null){
            isUpdate = parms.getBoolean("isUpdate");
            mJobId = parms.getInt("mJobId", 0);
            // With a bundle present, a missing "jobTypeId" becomes the string "0", not an empty
            // string. For example, no key gives 0 + "" = "0".
            jobTypeId = parms.getInt("jobTypeId", 0)+"";
            jobTypeName = parms.getString("jobTypeName");
            jobName = parms.getString("jobName");
            mCityId2 = parms.getString("mCityId2");
            mCityName2 = parms.getString("mCityName2");
            describe = parms.getString("describe");
            if(isUpdate){
                mIssueJobNameImput.setText(jobName);
                mIssueJobTypeText.setText(jobTypeName);
                mIssueJobNameImput.setText(jobName);
                issue_job_site_text.setText(mCityName2);
                // Seeds the shared description so that both DescribeActivity and the onResume
                // check see the existing job's text.
                SharedPrefsManager.getInstance().putStringIn("teldaNo", "describe",describe);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publish_talent;
    }

    @Override
    protected void initView() {
        mTvTitleTitle.setText("发布职位");
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        //初始化选择器
        mCityPicker = new CityPickerView();
        // The picker needs this activity as its context before initCity can show it.
        mCityPicker.init(this);

        // 0 marks a missing stored user id; publishData sends that user to the login screen.
        userId = SharedPrefsManager.getInstance().getIntIn("teldaNo", "id", 0);
        userName = SharedPrefsManager.getInstance().getStringIn("teldaNo", "userName", "");
    }

    @Override
    protected void onResume() {
        // Runs on every return to the screen, so company data saved in CompanyInfoActivity fills
        // the label and enterpriseid when the user comes back.
        super.onResume();
        //获取公司信息
        mPresenter.getCompanyInfo(userId, userName);
        // Re-reading here picks up text saved by DescribeActivity. The label only says "已完成" and
        // never shows the description itself.
        describe = SharedPrefsManager.getInstance().getStringIn("teldaNo", "describe", "");
        if(!TextUtils.isEmpty(describe)){
            mIssueJobInfoText.setText("已完成");
        }else{
            mIssueJobInfoText.setHint("请填写职位描述");
        }
        if (!isUpdate) {
            showLoadingView();
            issue_job_button.setText("确认发布");
        }else{
            issue_job_button.setText("确认修改");
        }

    }

    @OnClick({R.id.ll_title_back, R.id.issue_company_info_text_input, R.id.issue_job_button, R.id.issue_job_type_text_choose, R.id.issue_job_info_imput, R.id.issue_job_site_text_choose})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_title_back:
                finish();
                break;
            case R.id.issue_company_info_text_input:
                //填写公司信息
                openActivity(CompanyInfoActivity.class);
                break;
            case R.id.issue_job_type_text_choose:
                //选择职位类型
                startActivityForResult(new Intent(this, HomeJobCatActivity.class), 100);
                break;
            case R.id.issue_job_site_text_choose:
                //选择城市
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // The soft keyboard is hidden first so it does not cover the city wheel.
                if (imm.isActive()) {
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                }
                initCity();
                break;
            case R.id.issue_job_info_imput:
                //填写职位信息
                Bundle bundle = new Bundle();
                // Type 1 makes DescribeActivity store the text locally instead of sending it,
                // which this screen then reads in onResume.
                bundle.putInt("type", 1);
                openActivity(DescribeActivity.class, bundle);
                break;
            case R.id.issue_job_button:
                //点击发布
                if (!CommonUtils.isFastDoubleClick()) {
                    publishData();
                }
                break;
        }
    }

    /**
     * 发布职位。
     */
    private void publishData() {
        // The checks stop at the first failure with a toast, in this order: login, company, type,
        // name, city, description.
        if (userId == 0) {
            openActivity(LoginActivity.class);
            return;
        }
        // This tests the displayed company label and the id, both of which showCompanyInfoData fills.
        String enterpriseInfo = mIssueCompanyInfoText.getText().toString().trim();
        if (TextUtils.isEmpty(enterpriseInfo) || TextUtils.isEmpty(enterpriseid)) {
            showToast("请完善公司信息");
            return;
        }
        if (TextUtils.isEmpty(jobTypeId)) {
            showToast("请选择职位类型");
            return;
        }
        String jobName = mIssueJobNameImput.getText().toString().trim();
        // The placeholder text itself is rejected as a job name, as well as an empty field.
        if (TextUtils.isEmpty(jobName) || "请填写职位名称".equals(jobName)) {
            showToast("请输入职位名称");
            return;
        }
        // mCityName2 comes from the city picker or from the update bundle, and mCityId2 is what
        // gets sent.
        if (TextUtils.isEmpty(mCityName2)) {
            showToast("请选择工作地点");
            return;
        }
        if (TextUtils.isEmpty(describe)) {
            showToast("请填写职位描述");
            return;
        }
        // In update mode userId and userName are not sent; the job is identified by mJobId.
        if (isUpdate) {
            mPresenter.updateJob(mJobId, enterpriseid, jobName, jobTypeId, mCityId2, describe);
        } else {
            mPresenter.publishJob(userId, userName, enterpriseid, jobTypeId, jobName, mCityId2, describe);
        }
    }


    @Override
    public void showCompanyInfoData(CompanyInfoDataBean companyInfoDataBean) {
        // With no company (null qyxx), the label gets a prompt text but enterpriseid keeps its old
        // value. On first load that value is null, so publishData still refuses to send.
        if (companyInfoDataBean.getQyxx() != null) {
            mIssueCompanyInfoText.setText(companyInfoDataBean.getQyxx().getEnterprise_name());
            enterpriseid = companyInfoDataBean.getQyxx().getId();
        } else {
            mIssueCompanyInfoText.setText("去完善公司信息");
        }
    }

    @Override
    public void showUpdateJobData(String result) {
        showToast(result);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 100 is accepted here; the request code is not checked.
        if (data != null && resultCode == 100) {
            //选择职位类型后返回
            int id = data.getIntExtra("id", 0);
            String storeName = data.getStringExtra("type_name");
            mIssueJobTypeText.setText(storeName);
            // The id is stored as text, so a returned id of 12 becomes "12".
            jobTypeId = id + "";
        }
    }

    /**
     * 使用带自定义参数的CityConfig初始化数据
     */
    private void initCity() {
        // Presets the picker to 河南省 and 郑州市 before it opens.
        CityConfig cityConfig = new CityConfig.Builder()
                .province("河南省")
                .city("郑州市")
                .build();
        mCityPicker.setConfig(cityConfig);
        //监听选择点击事件及返回结果
        mCityPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                //省份
                if (province != null) {
                    mCityName1 = province.getName();
                }
                //城市
                if (city != null) {
                    mCityName2 = city.getName();
                    mCityId2 = city.getId();
                }
                //地区
                if (district != null) {
                    mCityName3 = district.getName();
                    mCityId3 = district.getId();
                }
                // Only the city name is shown. The province and district values are stored but
                // never sent.
                issue_job_site_text.setText(mCityName2);
            }
        });
        //显示
        mCityPicker.showCityPicker();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the key after the superclass teardown means the next publish screen does not
        // start with this post's description.
        SharedPrefsManager.getInstance().putStringIn("teldaNo", "describe","");
    }
}
