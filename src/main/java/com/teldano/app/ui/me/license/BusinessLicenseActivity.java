/*
 * Lets the user view and resubmit the business licence. The company name and state come in with
 * the start extras and are shown at once; initData then asks the presenter for the stored licence,
 * whose state, name and picture replace them when present. Picking a photo stores it in
 * mImageFile, shows it and sends it for recognition, whose company name fills the name field.
 * Submitting checks the photo and the name, uploads them with state 1, and the upload message
 * closes the screen.
 */
package com.teldano.app.ui.me.license;

import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jph.takephoto.model.TResult;
import com.teldano.app.R;
import com.teldano.app.base.MyTakePhotoActivity;
import com.teldano.app.bean.LicenseBean;
import com.teldano.app.bean.PersonalOrcBean;
import com.teldano.app.utils.CommonUtils;
import com.teldano.app.utils.ImageUriUtils;
import com.teldano.app.utils.NormalDialog;
import com.teldano.app.utils.SharedPrefsManager;

import java.io.File;

/**
 * 营业执照认证：显示认证状态和已上传的执照，选择执照照片后识别公司名称并上传
 */
public class BusinessLicenseActivity extends MyTakePhotoActivity<LicenseContract.LicenseView, LicensePresenter>
        implements LicenseContract.LicenseView {

    private TextView mTvState;
    private EditText mEtCompanyName;
    private ImageView mIvLicense;
    private TextView mRightTv;
    private String companyName;
    /**
     * State code from UserDetailActivity: 0 or 5 未认证, 1 待审核, 2 审核中, 3 审核通过, 4 审核未通过.
     */
    private String currentState;
    /**
     * The user id stored under "id" in "teldaNo", 0 when absent; both loadLicense and
     * uploadLicense send it.
     */
    private int id;
    /**
     * The picked licence photo; null until one is chosen, and upload needs it.
     */
    private File mImageFile;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_business_license;
    }

    @Override
    protected void initParms(Bundle parms) {
        super.initParms(parms);
        // With no extras, companyName and currentState stay null: the name field shows empty and
        // showState falls through to 未认证.
        if (parms != null) {
            companyName = parms.getString("companyName", "");
            currentState = parms.getString("curreentStateReal", "");
        }
    }

    @Override
    protected void initView() {
        id = SharedPrefsManager.getInstance().getIntIn("teldaNo", "id", 0);
        ((TextView) findViewById(R.id.tv_title_title)).setText("营业执照认证");
        mTvState = findViewById(R.id.tv_state);
        mEtCompanyName = findViewById(R.id.et_company_name);
        mIvLicense = findViewById(R.id.iv_license);
        mRightTv = findViewById(R.id.right_tv);
        mRightTv.setVisibility(View.VISIBLE);
        mRightTv.setText("提交");
        findViewById(R.id.ll_title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mIvLicense.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickImage();
            }
        });
        mRightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        mEtCompanyName.setText(companyName);
        showState(currentState);
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        showLoadingView();
        mPresenter.loadLicense(id);
    }

    /**
     * Shows the state text; an approved licence can no longer be changed.
     */
    private void showState(String state) {
        if ("1".equals(state)) {
            mTvState.setText("待审核");
        } else if ("2".equals(state)) {
            mTvState.setText("审核中");
        } else if ("3".equals(state)) {
            mTvState.setText("审核通过");
        } else if ("4".equals(state)) {
            mTvState.setText("审核未通过");
        } else {
            mTvState.setText("未认证");
        }
        // Only "3" locks the screen; for example state "4" shows 审核未通过 and keeps submit, the photo
        // and the name field enabled so the user can resubmit.
        boolean editable = !"3".equals(state);
        mRightTv.setVisibility(editable ? View.VISIBLE : View.GONE);
        mIvLicense.setEnabled(editable);
        mEtCompanyName.setEnabled(editable);
    }

    /**
     * 选择营业执照照片：取消键拍照，确定键相册
     */
    private void pickImage() {
        // The Uri is made before the dialog because a camera capture writes into it; it is made
        // even when the gallery is chosen.
        final Uri imageUri = ImageUriUtils.createImageUri();
        new NormalDialog().showNormalDialog(this, new NormalDialog.NormalDialogListener() {
            @Override
            public void bindViews(TextView titleTextView, TextView cancelTextView, TextView confirmTextView, TextView contentTextView) {
                titleTextView.setText("上传营业执照");
                contentTextView.setText("请选择上传图片的方式");
                cancelTextView.setText("拍照");
                confirmTextView.setText("相册");
            }

            @Override
            public void onCancel(Dialog dialog) {
                // The cancel button is the camera and the confirm button the gallery, matching the
                // texts set in bindViews.
                getTakePhoto().onPickFromCapture(imageUri);
                dialog.dismiss();
            }

            @Override
            public void onConfirm(Dialog dialog) {
                getTakePhoto().onPickFromGallery();
                dialog.dismiss();
            }
        });
    }

    @Override
    public void takeSuccess(TResult result) {
        // A result without an image leaves mImageFile and the shown picture as they were.
        if (result.getImage() == null) {
            return;
        }
        mImageFile = new File(result.getImage().getOriginalPath());
        Glide.with(this).load(mImageFile).into(mIvLicense);
        // The company name is read from the photo; the result fills the name field when it comes.
        mPresenter.recognizeLicense(mImageFile, this);
    }

    @Override
    public void showRecogizeFileResult(PersonalOrcBean bean) {
        // Each level may be missing from the recognition answer; any gap leaves the name field
        // untouched.
        if (bean == null || bean.getWords_result() == null || bean.getWords_result().getCompanyName() == null) {
            return;
        }
        String name = bean.getWords_result().getCompanyName().getWords();
        // An empty recognized name keeps whatever the user already typed.
        if (!TextUtils.isEmpty(name)) {
            mEtCompanyName.setText(name);
        }
    }

    private void submit() {
        // A second tap right after the first is ignored, so one submit sends one upload.
        if (CommonUtils.isFastDoubleClick()) {
            return;
        }
        String name = mEtCompanyName.getText().toString().trim();
        // The photo is checked before the name, so with both missing only the photo message shows.
        if (mImageFile == null) {
            showToast("请上传营业执照照片");
            return;
        }
        if (TextUtils.isEmpty(name)) {
            showToast("请输入公司名称");
            return;
        }
        showLoadingView();
        // A new upload goes in as 1 (待审核).
        mPresenter.uploadLicense(mImageFile, id, 1, name);
    }

    @Override
    public void showLicenseData(LicenseBean bean) {
        if (bean == null) {
            return;
        }
        // An empty status keeps the state passed in with the extras.
        if (!TextUtils.isEmpty(bean.getStatus())) {
            currentState = bean.getStatus();
            showState(currentState);
        }
        if (!TextUtils.isEmpty(bean.getCompany_name())) {
            mEtCompanyName.setText(bean.getCompany_name());
        }
        // A stored picture is only shown: mImageFile stays null, so a resubmit still needs a newly
        // picked photo.
        if (!TextUtils.isEmpty(bean.getPicture_url())) {
            Glide.with(this).load(bean.getPicture_url())
                    .placeholder(R.drawable.yingyezhizhao)
                    .error(R.drawable.yingyezhizhao)
                    .into(mIvLicense);
        }
    }

    @Override
    public void showUploadMessage(String message) {
        // The message is shown whatever the upload result was, then the screen closes.
        showToast(message);
        // UserDetailActivity reloads on resume and shows the new state.
        finish();
    }
}
