/*
 * Collects a new person's photo, name, gender, birth date, ID number, education, phone and email,
 * and hands them to the presenter for checking when the add button is tapped. Taps on the photo,
 * gender, birthday and education rows open a photo source dialog or a picker. Their callbacks
 * write the chosen values into fields and text views, which the add handler reads back. Photos
 * from the camera or gallery are compressed, and the compressed file is kept and previewed. The
 * pickers are created in initData, so that must run before any row is tapped.
 */
package com.teldano.app.ui.anntube.manager.add;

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

import com.teldano.app.R;
import com.teldano.app.base.MyTakePhotoFragment;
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
 * 人员添加
 */
public class PersonnelAddFragment extends MyTakePhotoFragment<PersonnelAddContract.PersonnelAddView,PersonnelAddPresenter> implements PersonnelAddContract.PersonnelAddView{
    @BindView(R.id.photo)
    CircleImageView mPhotoImage;
    @BindView(R.id.name)
    EditText mName;
    @BindView(R.id.sex)
    TextView mSex;
    @BindView(R.id.brithday)
    TextView mBrithday;
    @BindView(R.id.idCard)
    EditText mIdCard;
    @BindView(R.id.schooling)
    TextView mSchooling;
    @BindView(R.id.telPhone)
    EditText mTelPhone;
    @BindView(R.id.email)
    EditText mEmail;

    /**
     * Compressed photo file; stays null until a compression succeeds, and the presenter rejects
     * null.
     */
    private File photo;
    /**
     * Gender code passed to the presenter; it starts at 1, so it is 1 even if the gender row is
     * never used.
     */
    private int mIntSex = 1;
    /**
     * Education id from the picker; validateInput receives the displayed name text rather than
     * this id.
     */
    private String educationId;
    private com.bigkoo.pickerview.view.TimePickerView mTimePickerView;
    private EducationPicker mEducationUtils;
    private GenderPicker mSexUtils;
    private BirthDatePicker mDateUtils;

    @Override
    protected void initView() {

    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        mSexUtils = new GenderPicker();
        mDateUtils = new BirthDatePicker(getContext());
        // The date picker view is built once here and reused on every birthday tap.
        mTimePickerView = mDateUtils.createPastDatePicker();
        mEducationUtils = new EducationPicker();
    }

    @Override
    public void loadData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_personnel_add;
    }

    public void showAddResult(String message) {

    }

    @OnClick({R.id.photo, R.id.rl_sex, R.id.rl_brithday, R.id.rl_schooling, R.id.add})
    public void onViewClicked(View view) {
        // Every handled tap first hides the soft keyboard so it does not sit over the picker or
        // dialog.
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        switch (view.getId()) {
            case R.id.photo:
                // Reading and writing external storage must both be granted; otherwise they are
                // requested with request code 200 and the photo dialog is not opened on this tap.
                if (EasyPermissions.hasPermissions(getContext(), perms)) {
                    postImage();
                } else {
                    EasyPermissions.requestPermissions(this,"该功能需要文件存储权限",200,perms);
                }
                break;
            case R.id.rl_sex:
                mSexUtils.show(getContext());
                // A new listener is set on every tap; the choice 男 maps to code 1 and any other
                // choice to 2.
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
            case R.id.rl_brithday:
                // The listener is set before showing so the chosen date is written to the birthday
                // text.
                mDateUtils.setListener(new BirthDatePicker.OnDateSelectedListener() {
                    @Override
                    public void onSelected(String date) {
                        mBrithday.setText(date);
                    }
                });
                mTimePickerView.show();
                break;
            case R.id.rl_schooling:
                mEducationUtils.show(getContext());
                mEducationUtils.setListener(new EducationPicker.OnEducationSelectedListener() {
                    @Override
                    public void onSelected(String id,String name) {
                        educationId = id;
                        mSchooling.setText(name);
                    }
                });
                break;
            case R.id.add:
                // Repeated fast taps are ignored so validation runs once per intended tap.
                if(!CommonUtils.isFastDoubleClick()){
                    // Values are trimmed, so input of only spaces arrives empty and fails the
                    // presenter's empty checks; birthday and education are read from the text the
                    // pickers wrote.
                    mPresenter.validateInput(photo,mName.getText().toString().trim(),mIntSex,mBrithday.getText().toString().trim(),
                            mIdCard.getText().toString().trim(),mSchooling.getText().toString().trim(),mTelPhone.getText().toString().trim() ,
                            mEmail.getText().toString().trim());
                }
                break;
        }
    }

    /**
     * Declared after its use in onViewClicked, but as an instance field it is already set when the
     * fragment is constructed.
     */
    private String[] perms = new String[] {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private void postImage(){
        // The capture location is taken before the dialog opens and is used only if the camera
        // button is chosen.
        Uri imageUri = ImageUriUtils.getImageUri();//拍照保存位置
        new NormalDialog().showNormalDialog(getContext(), new NormalDialog.NormalDialogListener() {
            @Override
            public void bindViews(TextView title, TextView btn_cancel, TextView btn_confirm, TextView body) {
                title.setText("上传证书");
                body.setText("请选择上传证书的方式");
                // The cancel button starts the camera and the confirm button opens the gallery.
                btn_cancel.setText("拍照");
                btn_confirm.setText("相册");
            }

            @Override
            public void onCancel(Dialog dialog) {
                getTakePhoto().onPickFromCapture(imageUri);//拍照上传
                dialog.dismiss();
            }

            @Override
            public void onConfirm(Dialog dialog) {
                getTakePhoto().onPickFromGallery();//本地相册上传
                dialog.dismiss();
            }

        });
    }

    @Override
    public void takeSuccess(TResult result) {
        // A result without an image leaves the current photo unchanged.
        if(result.getImage() == null){
            return;
        }
        String originalPath = result.getImage().getOriginalPath();//压缩图片
        Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
        // Compression runs with default options and reports through the callback; on failure photo
        // keeps its previous value.
        Tiny.getInstance().source(originalPath).asFile().withOptions(options).compress(new FileWithBitmapCallback() {
            @Override
            public void callback(boolean isSuccess, Bitmap bitmap, String outfile, Throwable t) {
                if (isSuccess) {
                    File smallPhotoFile = new File(outfile);
                    // The compressed file, not the original, is what validateInput later receives,
                    // and the preview is decoded from it too.
                    photo = smallPhotoFile;
                //图片缩略图
                    if(photo != null){
                        mPhotoImage.setImageBitmap(BitmapFactory.decodeFile(outfile));
                    }
                }
            }
        });
    }
}
