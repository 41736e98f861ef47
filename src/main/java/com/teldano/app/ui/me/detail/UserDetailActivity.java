/*
 * Shows and edits the logged-in user's profile: avatar, real name, nickname, gender, phone,
 * company name, license picture and certification state. Each onResume shows a loading view and
 * asks the presenter for the profile, using the id and userName read once in initView. The
 * presenter answers through showUserInfo, which fills the views and sets the state code later
 * passed to the license screen. Saving sends the name, the nickname and the mSex code, and on
 * success showUpdateUserInfo stores the nickname in prefs. Changing the avatar runs postImage,
 * then the picker's takeSuccess callback, Tiny compression, uploadAvatar and finally
 * showPhotoData.
 */
package com.teldano.app.ui.me.detail;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.teldano.app.R;
import com.teldano.app.base.MyTakePhotoActivity;
import com.teldano.app.bean.PhotoBean;
import com.teldano.app.bean.UserInfoBean;
import com.teldano.app.ui.me.license.BusinessLicenseActivity;
import com.teldano.app.ui.me.phone.ChangePhoneActivity;
import com.teldano.app.utils.CommonUtils;
import com.teldano.app.utils.ImageUriUtils;
import com.teldano.app.utils.NormalDialog;
import com.teldano.app.utils.SharedPrefsManager;
import com.teldano.app.utils.picker.GenderPicker;
import com.teldano.app.utils.view.CircleImageView;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TResult;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileWithBitmapCallback;

import java.io.File;

/**
 * Serves as both the screen and the presenter's view; mPresenter, getTakePhoto, showLoadingView,
 * showToast and openActivity all come from the MyTakePhotoActivity hierarchy.
 */
public class UserDetailActivity extends MyTakePhotoActivity<UserDetailContract.UserDetailView, UserDetailPresenter>
        implements UserDetailContract.UserDetailView {
    @BindView(R.id.tv_title_title)
    TextView mTvTitleTitle;
    @BindView(R.id.right_tv)
    TextView mRightTv;
    @BindView(R.id.iv_touxiang)
    ImageView mIvTouxiang;
    @BindView(R.id.iv_touxiang_real)
    CircleImageView mIvTouxiangReal;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.et_nick)
    EditText mEtNick;
    @BindView(R.id.tv_sex)
    TextView mTvSex;
    @BindView(R.id.tv_mobile)
    TextView mTvMobile;
    @BindView(R.id.rl_mobile)
    RelativeLayout mRlMobile;
    @BindView(R.id.et_company_name)
    EditText mEtCompanyName;
    @BindView(R.id.iv_zhizhao)
    ImageView mIvZhizhao;
    @BindView(R.id.tv_state)
    TextView mTvState;
    /**
     * Certification state code sent to the license screen as "curreentStateReal". It stays null
     * until showUserInfo runs and is left unchanged for any status it does not match.
     */
    private String currentReatlState;
    private GenderPicker mSexUtils;
    /**
     * Gender code sent on save: 1 for 男 (male), 2 for anything else picked. It starts at 1, then
     * takes the loaded profile's value or the picker's choice.
     */
    private int mSex = 1;
    private int id;
    private String userName;
    /**
     * Holds the nickname that was actually sent, so showUpdateUserInfo stores that value even if
     * the field is edited again before the reply arrives.
     */
    private String nickName = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_detail;
    }

    @Override
    protected void initView() {

        // Both come from the "teldaNo" prefs; a user who is not logged in gets id 0 and an
        // empty userName. userName is what the presenter sends as its authticket.
        id = SharedPrefsManager.getInstance().getIntIn("teldaNo", "id", 0);
        userName = SharedPrefsManager.getInstance().getStringIn("teldaNo", "userName", "");

        // The right-hand title slot becomes the Save (保存) button, handled under right_tv in
        // onViewClicked.
        mRightTv.setVisibility(View.VISIBLE);
        mRightTv.setText("保存");
        mTvTitleTitle.setText("个人详情");
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        // One picker is kept for the screen's lifetime, and its listener is set again on every
        // tv_sex tap.
        mSexUtils = new GenderPicker();
    }

    @Override
    protected void onResume() {
        super.onResume();

        //加载数据
        showLoadingView();
        // Fetching in onResume rather than initData reloads the profile each time the screen
        // returns to the front, for example after the phone or license screens close.
        mPresenter.loadUserInfo(id, userName);
    }

    @OnClick({R.id.ll_title_back, R.id.iv_touxiang_real, R.id.right_tv, R.id.tv_sex,
            R.id.rl_certified, R.id.rl_mobile})
    public void onViewClicked(View view) {
        InputMethodManager manager = ((InputMethodManager) this
                .getSystemService(Context.INPUT_METHOD_SERVICE));
        // Each handled tap first hides the keyboard for the tapped view's window, so an open edit
        // field's keyboard does not stay over the picker, dialog or next screen.
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        switch (view.getId()) {
            case R.id.ll_title_back:
                finish();
                break;
            case R.id.rl_certified:
                Bundle bundle = new Bundle();
                // The license screen gets the company name as currently typed, not the loaded
                // value, together with the state code set in showUserInfo.
                bundle.putString("companyName", mEtCompanyName.getText().toString().trim());
                bundle.putString("curreentStateReal", currentReatlState);
                openActivity(BusinessLicenseActivity.class, bundle);
                break;
            case R.id.rl_mobile:
            case R.id.iv_mobile:
                Bundle bundle0 = new Bundle();
                // stats is 1 when the shown phone text is empty after trimming and 2 otherwise;
                // for example, "  " trims to empty and gives 1.
                if (TextUtils.isEmpty(mTvMobile.getText().toString().trim()))
                    bundle0.putInt("stats", 1);
                else bundle0.putInt("stats", 2);
                openActivity(ChangePhoneActivity.class, bundle0);
                break;
            case R.id.iv_touxiang_real:
                postImage();
                break;
            case R.id.tv_sex:
                mSexUtils.show(this);
                mSexUtils.setListener(new GenderPicker.OnGenderSelectedListener() {
                    @Override
                    public void onSelected(String str) {
                        mTvSex.setText(str);
                        // Only the exact label 男 maps to 1, so any other string from the picker,
                        // including an unexpected one, becomes 2.
                        if ("男".equals(str))//男
                            mSex = 1;
                        else mSex = 2;
                    }
                });
                break;
            case R.id.right_tv:
                if (CommonUtils.isFastDoubleClick()) { // 防止快速重复点击
                    return;
                }
                showLoadingView();
                nickName = mEtNick.getText().toString().trim();
                // The name is trimmed but sent even when empty. The sex value is whatever the last
                // load or pick left in mSex.
                mPresenter.updateUserInfo(id, mEtName.getText().toString().trim(),
                        nickName, mSex);
                break;
        }
    }

    public void showStatus(String status) {

    }

    @Override
    public void showUserInfo(UserInfoBean bean) {
        UserInfoBean.UsermessageBean messageBean = bean.getUsermessage();

        // The avatar goes into the round view, with loading_img shown while fetching and error_img
        // if the load fails.
        Glide.with(this).load(messageBean.getHeadimg())
                .placeholder(R.drawable.loading_img)
                .error(R.drawable.error_img)
                .into(mIvTouxiangReal);

        mEtName.setText(messageBean.getName());
        mEtNick.setText(messageBean.getNickname());
        mEtCompanyName.setText(messageBean.getCompany_name());
        // Any sex other than 1, such as 0, is shown as 女 (female), but mSex keeps the raw value
        // and saves it unless the picker changes it.
        mSex = messageBean.getSex();
        if (mSex == 1) {
            mTvSex.setText("男");
        } else {
            mTvSex.setText("女");
        }
        mTvMobile.setText(messageBean.getPhone());

        messageBean.getAuthentication();
        Glide.with(this).load(messageBean.getPicture_url())
                .placeholder(R.drawable.yingyezhizhao)
                .error(R.drawable.yingyezhizhao)
                .into(mIvZhizhao);
        // The status is turned into text so the checks below compare strings; for example, status
        // 3 gives "3", the label 审核通过 (approved) and state code "3".
        String strStatus = messageBean.getStatus() + "";
        // For status 2, this block sets 未认证 and "0", but the else-if chain below then runs and
        // replaces them with 审核中 (under review) and "2".
        if ("2".equals(strStatus)) {
            currentReatlState = "0";
            mTvState.setText("未认证");
        }

        // Status 0 or an empty string means not certified, with state code "5" rather than "0";
        // statuses 1 to 4 keep their own number as the code.
        if ("0".equals(strStatus) || TextUtils.isEmpty(strStatus)) {
            mTvState.setText("未认证");
            currentReatlState = "5";
        } else if ("1".equals(strStatus)) {
            mTvState.setText("待审核");
            currentReatlState = "1";
        } else if ("2".equals(strStatus)) {
            mTvState.setText("审核中");
            currentReatlState = "2";
        } else if ("3".equals(strStatus)) {
            mTvState.setText("审核通过");
            currentReatlState = "3";
        } else if ("4".equals(strStatus)) {
            mTvState.setText("审核未通过");
            currentReatlState = "4";
        }

    }

    @Override
    public void showUpdateUserInfo(String success) {
        showToast(success);
        // The stored nickname is the one sent on save, while userName is written back unchanged
        // from what initView read.
        SharedPrefsManager.getInstance().putStringIn("teldaNo", "nickname", nickName);
        SharedPrefsManager.getInstance().putStringIn("teldaNo", "userName", userName);
    }

    @Override
    public void showPhotoData(PhotoBean bean) {
        // skipMemoryCache stops Glide from serving this URL from its memory cache.
        Glide.with(this).load(bean.getImageurl()).skipMemoryCache(true).into(mIvTouxiangReal);
    }

    @Override
    public void showSuccessView(String success, String success2) {
        super.showSuccessView(success, success2);
    }


    /**
     * 上传头像
     */
    private void postImage() {

        CropOptions cropOptions = new CropOptions.Builder().setAspectX(1).setAspectY(1).setWithOwnCrop(true).create(); //裁切配置（按比例裁切）

        // Camera and gallery both crop into this one URI, created before the user picks a source.
        final Uri imageUri = ImageUriUtils.createImageUri();
        NormalDialog dialog = new NormalDialog();
        // bindViews relabels the cancel button as camera (拍照) and confirm as gallery (相册), so
        // onCancel starts capture and onConfirm opens the gallery.
        dialog.showNormalDialog(this, new NormalDialog.NormalDialogListener() {
            @Override
            public void onCancel(Dialog dialog) {
                //拍照
                getTakePhoto().onPickFromCaptureWithCrop(imageUri, cropOptions);
                dialog.dismiss();
            }

            @Override
            public void onConfirm(Dialog dialog) {
                //开启相册
                getTakePhoto().onPickFromGalleryWithCrop(imageUri, cropOptions);
                dialog.dismiss();
            }

            @Override
            public void bindViews(TextView headertv, TextView canceltv, TextView confirmtv, TextView contenttv) {
                headertv.setText("上传头像");
                contenttv.setText("请选择上传图片的方式");
                canceltv.setText("拍照");
                confirmtv.setText("相册");
            }
        });
    }

    /**
     * Called by the photo picker after the crop finishes. Only the first image's original path is
     * compressed, and nothing is uploaded when the result has no image or compression fails.
     */
    @Override
    public void takeSuccess(final TResult result) {
        //压缩所选图片后上传为头像
        if (result.getImage() == null)
            return;
        // Default compression options, with no size or quality set here.
        final Tiny.FileCompressOptions tinyOptions = new Tiny.FileCompressOptions();

        Tiny.getInstance().source(result.getImages().get(0).getOriginalPath()).asFile().withOptions(tinyOptions)
                .compress(new FileWithBitmapCallback() {
                    @Override
                    public void callback(boolean isSuccess, Bitmap outBitmap, String outfile, Throwable t) {
                        if (isSuccess) {
                            File file = new File(outfile);
                            showLoadingView();
                            // The stored userName is passed as the presenter's authtic
                            // argument.
                            mPresenter.uploadAvatar(file, id, userName);
                        }
                    }
                });

    }

}
