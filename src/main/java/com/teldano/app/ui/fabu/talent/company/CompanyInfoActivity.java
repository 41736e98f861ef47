/*
 * Shows a company profile form, fills it from data the presenter loads, and submits it with a
 * certificate image. Every resume except a return from the image picker, and every
 * pull-to-refresh, asks the presenter for the profile. showSuccessView stores a result code, and
 * showCompanyInfoData branches on it to fill either the whole form or only the name and status.
 * The image to submit is kept in mFile, set by compressing either the loaded certificate or a
 * newly taken or picked photo. Saving reads and checks the form in isImportEmpty, joins region and
 * street into one hyphenated address and hands it all to the presenter.
 */
package com.teldano.app.ui.fabu.talent.company;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.teldano.app.R;
import com.teldano.app.adapter.CompanyKindsAdapter;
import com.teldano.app.base.MyTakePhotoActivity;
import com.teldano.app.bean.CompanyInfoDataBean;
import com.teldano.app.ui.me.detail.UserDetailActivity;
import com.teldano.app.utils.CommonUtils;
import com.teldano.app.utils.ImageUriUtils;
import com.teldano.app.utils.NormalDialog;
import com.teldano.app.utils.SharedPrefsManager;
import com.jph.takephoto.model.TResult;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileWithBitmapCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 公司信息
 */

public class CompanyInfoActivity extends MyTakePhotoActivity<CompanyInfoContract.View2, CompanyInfoPresenter> implements
        CompanyInfoContract.View2 {


    @BindView(R.id.tv_title_title)
    TextView mTvTitleTitle;
    @BindView(R.id.right_tv)
    TextView mRightTv;
    @BindView(R.id.issue_issue_type_rv)
    RecyclerView mIssueIssueTypeRv;
    @BindView(R.id.issue_issue_type_check)
    LinearLayout mIssueIssueTypeCheck;
    @BindView(R.id.issue_job_checksite_text)
    TextView mIssueJobChecksiteText;
    @BindView(R.id.issue_issue_uploading)
    ImageView mIssueIssueUploading;
    @BindView(R.id.relativeLayout)
    RelativeLayout mRelativeLayout;
    @BindView(R.id.issue_issue_company_site)
    EditText mIssueIssueCompanySite;
    @BindView(R.id.issue_issue_company_name)
    EditText mIssueIssueCompanyName;
    @BindView(R.id.issue_issue_company_type)
    TextView mIssueIssueCompanyType;
    @BindView(R.id.enterprise_isok)
    TextView mEnterpriseIsok;
    @BindView(R.id.issue_issue_contacts_name)
    EditText mIssueIssueContactsName;
    @BindView(R.id.issue_issue_phone)
    EditText mIssueIssuePhone;
    @BindView(R.id.issue_issue_ZZLX)
    EditText mIssueIssueZZLX;
    @BindView(R.id.issue_issue_synopsis)
    EditText mIssueIssueSynopsis;
    TextView mIssueEnterpriseType;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * True means the next tap on the type row opens the type list. The row tap flips it, and
     * picking an item sets it back to true because picking also hides the list.
     */
    private boolean kindCheck = true;
    private CompanyKindsAdapter mAdapter;
    private List<CompanyInfoDataBean.QylbBean> mList;
    private CityPickerView mCityPicker;
    /**
     * Result code stored by showSuccessView. It starts empty, so until a call stores one,
     * showCompanyInfoData fills nothing but the type list and saveData submits with id 0.
     */
    private String code = "";
    private String mCategory;//企业类型
    private String mAddress = "";
    /**
     * Compressed image file sent with each submission. isImportEmpty refuses to save while it is
     * null or missing on disk.
     */
    private File mFile;
    /**
     * Set just before the camera or gallery opens, so the next onResume skips its reload and keeps
     * the form edits and chosen image.
     */
    private boolean mPickingImage;

    /**
     * Both storage permissions must be held before the upload dialog opens. Request code 200 is
     * used when asking for them.
     */
    private String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private int userId;
    private String userName;


    /**
     * Region and street joined by hyphens, e.g. "P-C-D-Room 5". It is split on load and rebuilt on
     * save.
     */
    private String mAllAddress;//全部地址
    private CompanyInfoDataBean.QyxxBean mQyxxBean;
    private String mStatus;
    private String mContacts;
    private String mPhoneNum;
    private String mEnterprise_introduce;
    private String mCertificate_type;
    /**
     * Either three region names joined by hyphens, or the placeholder text that
     * showCompanyInfoData sets when the address has fewer than four parts. saveData leaves the
     * placeholder out of the address.
     */
    private String mCityName;
    /**
     * Parts of the loaded address. Only the picker preselection reads it, and it is not updated
     * when the user picks a new region.
     */
    private String[] mCityAllName;
    /**
     * Type id as a string, set from a loaded profile or from the tapped list item.
     */
    private String mQYLBId;
    private String mEnterprise_name;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_company_info;
    }

    @Override
    protected void initView() {
        mTvTitleTitle.setText("发布");
        mRightTv.setText("保存");
        mRightTv.setVisibility(View.VISIBLE);

        // Both fall back to 0 and an empty name when nothing is stored, and they are sent with
        // every load and submit.
        userId = SharedPrefsManager.getInstance().getIntIn("teldaNo", "id", 0);
        userName = SharedPrefsManager.getInstance().getStringIn("teldaNo", "userName", "");

        // Pull-to-refresh repeats the load without the loading view. Both showCompanyInfoData and
        // showFailureView end the refresh indicator.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPresenter.loadCompanyInfo(userId, userName);
            }
        });
        mRefreshLayout.setEnableLoadMore(false);

    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        // The picker is created once here and reconfigured on each open in initCity.
        mCityPicker = new CityPickerView();
        mCityPicker.init(this);

        mList = new ArrayList<>();
        mAdapter = new CompanyKindsAdapter(R.layout.issue_issue_type, mList);
        mIssueIssueTypeRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mIssueIssueTypeRv.setAdapter(mAdapter);
        mIssueIssueTypeRv.setOverScrollMode(View.OVER_SCROLL_NEVER);

        // Picking a type records its id and name, shows the name and collapses the list. kindCheck
        // goes back to true so the next row tap opens the list again.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mQYLBId = mList.get(position).getId() + "";
                mCategory = mList.get(position).getType_name();
                mIssueIssueCompanyType.setText(mCategory);
                mIssueIssueTypeRv.setVisibility(View.GONE);
                kindCheck = true;
            }
        });
    }

    @Override
    protected void onResume() {
        // The screen reloads on resume, except on return from picking a certificate image, so a
        // status changed on the verification screen shows up on return.
        super.onResume();
        // Clearing the flag here means only the first resume after a pick skips the reload.
        // Because the flag starts false, the first resume of the screen loads the profile too.
        if (mPickingImage) {
            mPickingImage = false;
            return;
        }
        showLoadingView();
        mPresenter.loadCompanyInfo(userId, userName);
    }

    @OnClick({R.id.ll_title_back, R.id.right_tv, R.id.issue_issue_type_check, R.id.issue_job_checksite_text, R.id.issue_issue_uploading, R.id.enterprise_isok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_title_back:
                finish();
                break;
            case R.id.right_tv:
                saveData();
                break;
            case R.id.issue_issue_type_check:
                // Shows the list when kindCheck is true and hides it otherwise, then flips the
                // flag so taps alternate.
                if (kindCheck) {
                    mIssueIssueTypeRv.setVisibility(View.VISIBLE);
                } else {
                    mIssueIssueTypeRv.setVisibility(View.GONE);
                }
                kindCheck = !kindCheck;
                break;
            case R.id.issue_job_checksite_text:
                // The soft keyboard is hidden first so it does not sit over the region picker.
                InputMethodManager ims = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (ims.isActive()) {
                    ims.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                }
                initCity();
                break;
            case R.id.issue_issue_uploading:
                // Without both permissions the system is asked for them and the dialog is not
                // shown on this tap. A later tap, once they are granted, opens it.
                if (EasyPermissions.hasPermissions(this, perms)) {
                    //上传证书
                    postImage();
                } else {
                    EasyPermissions.requestPermissions(this, "该功能需要文件存储权限", 200, perms);
                }
                break;
            case R.id.enterprise_isok:
                //跳转到认证
                openActivity(UserDetailActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void showCompanyInfoData(CompanyInfoDataBean companyInfoDataBean) {
        // The type list is replaced on every load, whatever the code, so the dropdown reflects the
        // latest categories.
        mRefreshLayout.finishRefresh();
        mList.clear();
        mList.addAll(companyInfoDataBean.getQylb());
        mAdapter.notifyDataSetChanged();

        if (companyInfoDataBean != null) {
            // "01" fills every field from the stored profile, and "02" fills only the name and
            // status from the certification record. Any other code leaves the form as it was.
            if ("01".equals(code)) {
                mQyxxBean = companyInfoDataBean.getQyxx();
                mCategory = mQyxxBean.getCategory();
                if (TextUtils.isEmpty(mCategory)) {
                    mCategory = "";
                }
                mQYLBId = mQyxxBean.getCategoryid();
                mEnterprise_name = mQyxxBean.getEnterprise_name();
                mIssueIssueCompanyName.setText(mQyxxBean.getEnterprise_name());
                mAllAddress = mQyxxBean.getAddress();//省市区+详细地址
                // For example, "P-C-D-Room 5" gives region "P-C-D" and street "Room 5". Parts from
                // the fourth on are concatenated without hyphens, so "P-C-D-No 1-2" yields street
                // "No 12". Fewer than four parts keep the whole string as the street and show the
                // placeholder region.
                mCityAllName = mAllAddress.split("-");
                mCityName = "";
                mAddress = "";
                if (mCityAllName.length >= 4) {
                    mCityName = mCityAllName[0] + "-" + mCityAllName[1] + "-" + mCityAllName[2];
                    for (int i = 3; i < mCityAllName.length; i++) {
                        mAddress += mCityAllName[i];
                    }
                } else {
                    mCityName = "请选择企业属地";
                    mAddress = mAllAddress;
                }
                mContacts = mQyxxBean.getContacts();
                mPhoneNum = mQyxxBean.getPhone();
                mCertificate_type = mQyxxBean.getCertificate_type();
                mEnterprise_introduce = mQyxxBean.getEnterprise_introduce();
                // An empty category shows the prompt text instead, while mCategory itself stays
                // empty so isImportEmpty still asks for a type.
                mIssueIssueCompanyType.setText(TextUtils.isEmpty(mCategory) ? "请选择企业类型" : mCategory);
                mIssueIssueCompanyName.setText(mEnterprise_name);
                mIssueJobChecksiteText.setText(mCityName);
                mIssueIssueCompanySite.setText(mAddress);
                mIssueIssueContactsName.setText(mContacts);
                mIssueIssuePhone.setText(mPhoneNum);
                mIssueIssueZZLX.setText(mCertificate_type);
                mIssueIssueSynopsis.setText(mEnterprise_introduce);
                // The first request only displays the certificate. The second fetches it as a
                // bitmap so it can be turned into a file.
                Glide.with(this)
                        .load(mQyxxBean.getPicture_url())
                        .placeholder(R.drawable.loading_img)
                        .error(R.drawable.error)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(mIssueIssueUploading);
                Glide.with(this)
                        .asBitmap()
                        .load(mQyxxBean.getPicture_url())
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(final Bitmap resource, Transition<? super Bitmap> transition) {
                                // Compression runs on a new thread. On success the output becomes
                                // mFile, so an unchanged certificate can be submitted again
                                // without picking a new image, and the preview is replaced with
                                // the compressed result.
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
                                        Tiny.getInstance().source(resource).asFile().withOptions(options).compress(new FileWithBitmapCallback() {
                                            @Override
                                            public void callback(boolean isSuccess, Bitmap bitmap, final String outfile, Throwable t) {
                                                // 返回结果包含压缩是否成功，Bitmap（如果在内存），图片地址，Throwable
                                                if (isSuccess) {
                                                    File file = new File(outfile);
                                                    mFile = file;
                                                    if (mFile != null) {
                                                        mIssueIssueUploading.setImageBitmap(BitmapFactory.decodeFile(outfile));
                                                    }
                                                }
                                            }
                                        });
                                    }
                                }).start();
                            }
                        });

                mStatus = mQyxxBean.getStatus();

                setStatus(mStatus);

            } else if ("02".equals(code)) {
                // Only the company name and status come from this record. The type label is reset
                // to the prompt, and other fields keep their current text.
                CompanyInfoDataBean.AuthentBean authent = companyInfoDataBean.getAuthent();
                String companyname = authent.getCompanyname();
                mStatus = authent.getStatus();
                mIssueIssueCompanyType.setText("请选择企业类型");
                mIssueIssueCompanyName.setText(companyname);

                setStatus(mStatus);
            }

            // Status "3" gives the save button the same text as the title. Every other status,
            // including a null one, restores the text set in initView.
            if ("3".equals(mStatus)) {
                mRightTv.setText("发布");
            } else {
                mRightTv.setText("保存");
            }
        }
    }

    @Override
    public void showSubmitMessage(String msg) {
        // Called after a submit succeeds. The screen closes, so the button disabled in saveData is
        // not re-enabled here.
        showToast(msg);
        finish();
    }

    @Override
    public void showSuccessView(String code, String msg) {
        super.showSuccessView(code, msg);
        // Stored for showCompanyInfoData and saveData, which both branch on it.
        this.code = code;
    }

    /**
     * Maps status to the name field's focusability and the label. "" and "0" keep the name
     * editable and show the label, "1" and "2" lock the name and show the label, "3" locks it and
     * hides the label, and "4" unlocks it and shows the label. Other values change nothing.
     */
    private void setStatus(String mStatus) {
        switch (mStatus) {
            case "":
            case "0":
                mIssueIssueCompanyName.setFocusable(true);
                mEnterpriseIsok.setVisibility(View.VISIBLE);
                mEnterpriseIsok.setText("企业尚未认证");
                break;
            case "1":
            case "2":
                mIssueIssueCompanyName.setFocusable(false);
                mEnterpriseIsok.setVisibility(View.VISIBLE);
                mEnterpriseIsok.setText("企业认证审核中");
                break;
            case "3":
                mIssueIssueCompanyName.setFocusable(false);
                mEnterpriseIsok.setVisibility(View.GONE);
                break;
            case "4":
                mIssueIssueCompanyName.setFocusable(true);
                mEnterpriseIsok.setVisibility(View.VISIBLE);
                mEnterpriseIsok.setText("企业认证审核失败");
                break;
            default:
                break;
        }
    }

    /**
     * 公司属地选择
     */
    private void initCity() {
        // Fixed preselection, used until a loaded address has at least four parts. Once it does,
        // that address's first three parts are used instead.
        String mProvinceName = "河南省";
        String mCity = "郑州市";
        String mDistrict = "金水区";
        if (mCityAllName != null && mCityAllName.length >= 4) {
            mProvinceName = mCityAllName[0];
            mCity = mCityAllName[1];
            mDistrict = mCityAllName[2];
        }

        CityConfig cityConfig = new CityConfig.Builder()
                .province(mProvinceName)
                .city(mCity)
                .district(mDistrict)
                .build();
        mCityPicker.setConfig(cityConfig);
        mCityPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            // These names live only as long as this listener, which is replaced on each open. A
            // null bean keeps the earlier value held by this listener.
            private String provinceName;
            private String cityName;
            private String districtName;

            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                if (province != null) {
                    provinceName = province.getName();
                }
                if (city != null) {
                    cityName = city.getName();
                }
                if (district != null) {
                    districtName = district.getName();
                }
                // Only mCityName changes here. The street text and mCityAllName stay as they were.
                mCityName = provinceName + "-" + cityName + "-" + districtName;
                mIssueJobChecksiteText.setText(mCityName);
            }
        });
        mCityPicker.showCityPicker();

    }

    /**
     * 图片上传
     */
    private void postImage() {
        // The capture Uri is created before the dialog, even when the gallery is chosen.
        final Uri imageUri = ImageUriUtils.createImageUri();//获取uri
        new NormalDialog().showNormalDialog(this, new NormalDialog.NormalDialogListener() {
            @Override
            public void bindViews(TextView mTitleDialog, TextView mCancel, TextView mConfirm, TextView mContent) {
                mTitleDialog.setText("上传证书");
                mContent.setText("请选择上传证书的方式");
                mCancel.setText("拍照");
                mConfirm.setText("相册");
            }

            // The cancel button opens the camera with the Uri above, and confirm opens the
            // gallery. Both set mPickingImage first so the resume after returning does not reload
            // the form.
            @Override
            public void onCancel(Dialog dialog) {
                mPickingImage = true;
                getTakePhoto().onPickFromCapture(imageUri);
                dialog.dismiss();
            }

            @Override
            public void onConfirm(Dialog dialog) {
                mPickingImage = true;
                getTakePhoto().onPickFromGallery();
                dialog.dismiss();
            }
        });
    }

    private void saveData() {
        // isImportEmpty returns false only when the form passes. It also copies the edit texts
        // into the fields used below, so mAddress here is the trimmed street text.
        if (!isImportEmpty()) {
            // The button stays disabled until a failure re-enables it. On success,
            // showSubmitMessage closes the screen.
            mRightTv.setEnabled(false);
            showLoadingView();
            // For example, region "P-C-D" and street "Room 5" give "P-C-D-Room 5", which a later
            // load splits back the same way. With no region chosen only the street is sent, so a
            // later load shows the placeholder.
            if (mCityName != null && !"请选择企业属地".equals(mCityName)) {
                mAllAddress = mCityName + "-" + mAddress;
            } else {
                mAllAddress = mAddress;
            }

            // With "01" the profile's own id is sent, parsed from its string. Otherwise 0 is sent.
            if ("01".equals(code)) {
                String id = mQyxxBean.getId();
                mPresenter.submitCompanyInfo(Integer.parseInt(id), userId, userName, mEnterprise_name, mQYLBId, mContacts,
                        mPhoneNum, mAllAddress, mCertificate_type, mEnterprise_introduce, mFile);
            } else {
                mPresenter.submitCompanyInfo(0, userId, userName, mEnterprise_name, mQYLBId, mContacts,
                        mPhoneNum, mAllAddress, mCertificate_type, mEnterprise_introduce, mFile);
            }

        }
    }

    private boolean isImportEmpty() {
        // The image is checked before the text fields are read, so a missing image stops here with
        // the fields left unread.
        if (mFile == null) {
            showToast("请选择图片");
            return true;
        } else if (!mFile.exists()) {  //图片上传格式
            showToast("文件不存在或不支持此文件类型");
            return true;
        }
        // Trimmed text is stored in the fields that saveData submits, so a field of only spaces
        // counts as empty.
        mEnterprise_name = mIssueIssueCompanyName.getText().toString().trim();
        mContacts = mIssueIssueContactsName.getText().toString().trim();
        mPhoneNum = mIssueIssuePhone.getText().toString().trim();
        mAddress = mIssueIssueCompanySite.getText().toString().trim();
        mCertificate_type = mIssueIssueZZLX.getText().toString().trim();
        mEnterprise_introduce = mIssueIssueSynopsis.getText().toString().trim();

        // Checks run in form order and stop at the first failure, with one message for it. A phone
        // number not starting with 0 is stopped when CommonUtils.validatePhoneNumber returns true,
        // and no toast is shown here. mCityName is null only when no load filled it and no region
        // was picked; the placeholder text passes.
        if (mCategory == null || "".equals(mCategory)) {
            showToast("请选择企业类型");
            return true;
        } else if (mEnterprise_name == null || "".equals(mEnterprise_name)) {
            showToast("请填写企业名称");
            return true;
        } else if (mContacts == null || "".equals(mContacts)) {
            showToast("请填写联系人");
            return true;
        } else if (mPhoneNum == null || "".equals(mPhoneNum)) {
            showToast("请填写电话");
            return true;
        } else if (!"0".equals("" + mPhoneNum.charAt(0)) && CommonUtils.validatePhoneNumber(this, mPhoneNum)) {
            // numbers starting with 0 (landlines) skip the mobile check
            return true;
        } else if (mCityName == null || "".equals(mCityName)) {
            showToast("请选择企业归属");
            return true;
        } else if (mAddress == null || "".equals(mAddress)) {
            showToast("请填写地址");
            return true;
        } else if (mCertificate_type == null || "".equals(mCertificate_type)) {
            showToast("请填写资质类型");
            return true;
        } else if (mEnterprise_introduce == null || "".equals(mEnterprise_introduce)) {
            showToast("请填写企业简介");
            return true;
        }
        return false;
    }

    @Override
    public void takeSuccess(TResult result) {
        // A result without an image is ignored, keeping any earlier mFile.
        if (result.getImage() == null) {
            return;
        }
        String originalPath = result.getImage().getOriginalPath();
        // The original photo is compressed with default options. On success the output file
        // replaces mFile and the preview; on failure both stay as they were.
        Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
        Tiny.getInstance().source(originalPath).asFile().withOptions(options).compress(new FileWithBitmapCallback() {
            @Override
            public void callback(boolean isSuccess, Bitmap bitmap, final String outfile, Throwable t) {
                // 返回结果包含压缩是否成功，Bitmap（如果在内存），图片地址，Throwable
                if (isSuccess) {
                    File file = new File(outfile);
                    mFile = file;
                    if (mFile != null) {
                        mIssueIssueUploading.setImageBitmap(BitmapFactory.decodeFile(outfile));
                    }
                }
            }
        });
    }

    @Override
    public void showFailureView(int error, String msg) {
        super.showFailureView(error, msg);
        // Re-enables the button that saveData disabled, then ends whichever indicator is running
        // so a failed refresh stops spinning.
        mRightTv.setEnabled(true);
        RefreshState state = mRefreshLayout.getState();
        if (state == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh();
        } else if (state == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore();
        }
    }
}
