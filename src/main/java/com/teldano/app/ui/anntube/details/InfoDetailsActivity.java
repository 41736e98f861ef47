/*
 * Runs a person-details screen that opens either read-only or editable. It collects gender,
 * education, birth date and a compressed profile photo through pickers and the photo-taking base
 * class, then submits the form through the presenter. initParms reads the mode and id from the
 * bundle, and initData builds the pickers once. onViewClicked reuses those pickers and registers a
 * fresh listener on each click, which writes the choice into a label and, for gender and
 * education, into mIntSex or educationId. takeSuccess stores the compressed file in photo, whose
 * path the save click later sends, and the presenter answers through showResultData, which closes
 * the screen.
 */
package com.teldano.app.ui.anntube.details;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.view.TimePickerView;
import com.teldano.app.R;
import com.teldano.app.base.MyTakePhotoActivity;
import com.teldano.app.utils.CommonUtils;
import com.teldano.app.utils.ImageUriUtils;
import com.teldano.app.utils.NormalDialog;
import com.teldano.app.utils.picker.BirthDatePicker;
import com.teldano.app.utils.picker.EducationPicker;
import com.teldano.app.utils.picker.GenderPicker;
import com.teldano.app.utils.view.CircleImageView;
import com.jph.takephoto.model.TResult;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileWithBitmapCallback;

import java.io.File;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Person details screen. The "type" extra picks the mode: "details" makes the text fields
 * read-only, and "update" is the only mode in which clicks other than the title back are handled.
 */
public class InfoDetailsActivity extends MyTakePhotoActivity<InfoDetailsContract.InfoDetailsView, InfoDetailsPresenter> implements InfoDetailsContract.InfoDetailsView {
    @BindView(R.id.tv_title_title)
    TextView mTvTitleTitle;
    @BindView(R.id.right_tv)
    TextView mRightTv;
    @BindView(R.id.photo)
    CircleImageView mPhoto;
    @BindView(R.id.name)
    EditText mName;
    @BindView(R.id.sex)
    TextView mSex;
    @BindView(R.id.schooling)
    TextView mSchooling;
    @BindView(R.id.brithday)
    TextView mBrithday;
    @BindView(R.id.idCard)
    EditText mIdCard;
    @BindView(R.id.telPhone)
    EditText mTelPhone;
    @BindView(R.id.email)
    EditText mEmail;
    /**
     * The pickers are created once in initData; clicks only show them and replace their listeners,
     * so initData has to run before the first click that opens one.
     */
    private GenderPicker mSexUtils;
    private BirthDatePicker mDateUtils;
    private TimePickerView mTimePickerView;
    private EducationPicker mEducationUtils;
    /**
     * Gender code sent on save. It starts at 1; picking "男" gives 1 and any other label gives 2,
     * so a save without any gender pick sends 1.
     */
    private int mIntSex = 1;
    /**
     * Stays null until the education picker reports an id, and save refuses to submit while it is
     * null.
     */
    private String educationId;//学历id
    /**
     * Each successful compression replaces this, so the last photo picked wins; a failed
     * compression leaves the earlier file in place.
     */
    private File photo;
    private String type;//是修改还是查看详情
    /**
     * Read from the "id" extra; 0 when the extra is absent.
     */
    private int id;
    /**
     * Both storage permissions must be held before the photo dialog opens; otherwise
     * EasyPermissions requests them with request code 200.
     */
    private String perms[] = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Override
    protected void initParms(Bundle bundle) {
        super.initParms(bundle);
        // Without a bundle, id stays 0 and type stays null. Since "update".equals(null) is false,
        // every click but the title back is then ignored.
        if (bundle != null) {
            id = bundle.getInt("id", 0);
            type = bundle.getString("type", "");
            // Only an exact "details" value locks the fields; "update", an empty string or any
            // other value leaves them editable. Passing "" as getString's default means equals is
            // never called on null.
            if (type.equals("details")) {
                // Each field gets three steps: no focus from touch, no key listener so typing is
                // blocked, and no focus at all. The EditText fields must already be bound when
                // this runs, because these calls go straight to the view fields.
                mEmail.setFocusableInTouchMode(false);
                mIdCard.setFocusableInTouchMode(false);
                mName.setFocusableInTouchMode(false);
                mTelPhone.setFocusableInTouchMode(false);

                mEmail.setKeyListener(null);
                mIdCard.setKeyListener(null);
                mName.setKeyListener(null);
                mTelPhone.setKeyListener(null);

                mEmail.setFocusable(false);
                mName.setFocusable(false);
                mIdCard.setFocusable(false);
                mTelPhone.setFocusable(false);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_info_details;
    }

    @Override
    protected void initView() {
        // The save label is shown in every mode, but its click only acts in "update" mode.
        mRightTv.setVisibility(View.VISIBLE);
        mRightTv.setText("保存√");
        mTvTitleTitle.setText("人员信息详情");
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        mSexUtils = new GenderPicker();
        mDateUtils = new BirthDatePicker(getContext());
        // The date view is built from mDateUtils here, and the birthday click later shows this
        // same instance.
        mTimePickerView = mDateUtils.createPastDatePicker();
        mEducationUtils = new EducationPicker();
    }


    @OnClick({R.id.ll_title_back, R.id.right_tv, R.id.rl_sex, R.id.rl_schooling, R.id.rl_brithday, R.id.photo})
    public void onViewClicked(View view) {
        //隐藏软键盘
        ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(view.getWindowToken(), 0);
        if (view.getId() == R.id.ll_title_back) {
            finish();
            return;
        }
        // The keyboard is hidden on every click. Outside "update" mode, nothing else happens
        // apart from the back action.
        if ("update".equals(type)) {
            switch (view.getId()) {
                case R.id.right_tv://修改个人详情的提交
                    // A click that CommonUtils reports as a fast double click is dropped, so rapid
                    // repeat taps don't submit again.
                    if (!CommonUtils.isFastDoubleClick()) {
                        // The chosen photo's path is sent, or an empty one if none was picked.
                        // educationId has to be set by the schooling picker first, because
                        // Integer.parseInt needs a numeric string; otherwise a prompt is shown.
                        if (educationId == null) {
                            showToast("请选择学历");
                            break;
                        }
                        // Every text value is trimmed, so a field holding only spaces is sent as
                        // an empty string. The birthday is taken from the label text as written by
                        // the date listener, not as a parsed date.
                        mPresenter.updateInfo(photo == null ? "" : photo.getAbsolutePath(), mName.getText().toString().trim(), mIntSex,
                                Integer.parseInt(educationId), mBrithday.getText().toString().trim(),
                                mIdCard.getText().toString().trim(), mTelPhone.getText().toString().trim(),
                                mEmail.getText().toString().trim());
                    }
                    break;
                case R.id.rl_sex://性别
                    mSexUtils.show(getContext());
                    // The listener is set after show(), and it replaces the one from any earlier
                    // click; the chosen gender arrives later through it.
                    mSexUtils.setListener(new GenderPicker.OnGenderSelectedListener() {
                        @Override
                        public void onSelected(String gender) {
                            mSex.setText(gender);
                            if ("男".equals(gender)) {
                                mIntSex = 1;
                            } else {
                                mIntSex = 2;
                            }
                        }
                    });
                    break;
                case R.id.rl_schooling://学历
                    mEducationUtils.show(getContext());
                    mEducationUtils.setListener(new EducationPicker.OnEducationSelectedListener() {
                        @Override
                        public void onSelected(String id, String name) {
                            // The id is stored as a string and only parsed to int at save time.
                            educationId = id;
                            mSchooling.setText(name);
                        }
                    });
                    break;
                case R.id.rl_brithday://出身年月
                    // This listener is registered before the date view is shown, and each click
                    // replaces the earlier one.
                    mDateUtils.setListener(new BirthDatePicker.OnDateSelectedListener() {
                        @Override
                        public void onSelected(String date) {
                            mBrithday.setText(date);
                        }
                    });
                    mTimePickerView.show();
                    break;
                case R.id.photo://上传头像
                    if (EasyPermissions.hasPermissions(getContext(), perms)) {
                        postImage();
                    } else {
                        EasyPermissions.requestPermissions(this, "该功能需要文件存储权限", 200, perms);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    private void postImage() {
        // A new target URI is made on every photo click before the dialog appears; only the camera
        // choice uses it.
        Uri imageUri = ImageUriUtils.createImageUri();
        new NormalDialog().showNormalDialog(getContext(), new NormalDialog.NormalDialogListener() {

            @Override
            public void bindViews(TextView titleTv, TextView cancelTv, TextView confirmTv, TextView contentTv) {
                //设置dialog的title
                titleTv.setText("上传证书");
                //设置dialog的内容
                contentTv.setText("请选择上传证书的方式");
                //设置dialog的取消按钮
                cancelTv.setText("拍照");
                //设置dialog的确认按钮
                confirmTv.setText("相册");
            }

            // The dialog's cancel button is relabelled as the camera option and its confirm button
            // as the gallery option. That is why onCancel starts capture and onConfirm opens the
            // gallery.
            @Override
            public void onCancel(Dialog dialog) {
                //进行相机的调用，获得解压好的图片
                getTakePhoto().onPickFromCapture(imageUri);
                dialog.dismiss();
            }

            @Override
            public void onConfirm(Dialog dialog) {
                //进行相册的调用，获得解压好的图片
                getTakePhoto().onPickFromGallery();
                dialog.dismiss();
            }
        });
    }


    /**
     * Compresses the picked original with Tiny's default file options. The result comes back in
     * the callback, so photo and the preview change only once compression finishes; a save made
     * before then sends the previous photo or an empty path.
     */
    @Override
    public void takeSuccess(TResult result) {
        //获得解压后的本地图片
        if (result.getImage() == null) return;
        String path = result.getImage().getOriginalPath();
        Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
        Tiny.getInstance().source(path).asFile()
                .withOptions(options)
                .compress(new FileWithBitmapCallback() {
                    @Override
                    public void callback(boolean isSuccess, Bitmap outfile, String outfilePath, Throwable t) {
                        // On failure nothing changes: photo and the preview keep their earlier
                        // values.
                        if (isSuccess) {
                            File outPutFile = new File(outfilePath);
                            photo = outPutFile;
                            //本地展示
                            if (photo != null) {
                                // The preview is decoded from the compressed output, so it shows
                                // the same file whose path save will send.
                                mPhoto.setImageBitmap(BitmapFactory.decodeFile(outfilePath));
                            }
                        }
                    }
                });
    }

    /**
     * 修改信息
     */
    @Override
    public void showResultData(String end) {
        // Shows the presenter's message and closes the screen; with the shown presenter this
        // happens straight after every save.
        showToast(end);
        finish();
    }

}
