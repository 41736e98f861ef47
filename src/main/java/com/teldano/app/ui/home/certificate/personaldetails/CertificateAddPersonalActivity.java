/*
 * Lets a user add a personal certificate or, when opened with from equal to "details", view, edit
 * and delete an existing one. initParms reads the mode and id, initView sets the screen up for
 * that mode, and initData asks the presenter for the certificate categories. The presenter answers
 * through the view callbacks, which build the category and specialty pickers or fill the form.
 * Every tap goes through onViewClicked, which opens a picker or the photo source dialog, or hands
 * the form to uploadData. The chosen category, specialty and gender ids live in fields and are
 * sent with the compressed photo file to the presenter's save call.
 */
package com.teldano.app.ui.home.certificate.personaldetails;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.teldano.app.R;
import com.teldano.app.base.MyTakePhotoActivity;
import com.teldano.app.bean.CertificateChildBean;
import com.teldano.app.bean.CertificateCompanyBean;
import com.teldano.app.bean.CertificateDetailsBean;
import com.teldano.app.bean.CertificatePersonalBean;
import com.teldano.app.status.LoadingCallback;
import com.teldano.app.utils.DateUtils;
import com.teldano.app.utils.ImageUriUtils;
import com.teldano.app.utils.NormalDialog;
import com.teldano.app.utils.SharedPrefsManager;
import com.teldano.app.utils.picker.BirthDatePicker;
import com.teldano.app.utils.picker.CertificatePersonalPicker;
import com.teldano.app.utils.picker.CertificateTypePicker;
import com.teldano.app.utils.picker.GenderPicker;
import com.jph.takephoto.model.TResult;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileWithBitmapCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 添加个人证书页面
 */
public class CertificateAddPersonalActivity extends MyTakePhotoActivity<CertificatePersonalContract
        .CertificatePersonalView,CertificatePersonalPresenter> implements CertificatePersonalContract.CertificatePersonalView{
    @BindView(R.id.tv_title_title)
    TextView mTvTitleTitle;
    @BindView(R.id.tv_kinds)
    TextView mTvKinds;
    @BindView(R.id.tv_zhuanye)
    TextView mTvZhuanye;
    @BindView(R.id.tv_name)
    EditText mTvName;
    @BindView(R.id.tv_sex)
    TextView mTvSex;
    @BindView(R.id.tv_youxiaoqi)
    TextView mTvYouxiaoqi;
    @BindView(R.id.tv_remind)
    TextView mTvRemind;
    @BindView(R.id.image_result)
    ImageView mImageResult;
    @BindView(R.id.et_remark)
    EditText mEtRemark;
    @BindView(R.id.delete)
    TextView mDelete;
    @BindView(R.id.upload)
    TextView mUpload;
    @BindView(R.id.scrollContent)
    ScrollView scrollContent;
    /**
     * One date helper and the single picker view built from it in initData serve both the validity
     * row and the reminder row.
     */
    private BirthDatePicker mSelectDateUtils;
    private GenderPicker mSelectSexUtils;
    private TimePickerView mTimePickerView;
    /**
     * Stays null until showCertificateSpecialties has delivered the specialties for a category.
     */
    private CertificateTypePicker mChildUtils;
    /**
     * Starts as an empty list in initData, so the specialty row reports that there are no
     * specialties until a category's specialties have loaded.
     */
    private List<CertificateChildBean.ContentBean> mContentBeans;
    /**
     * Category id from the category picker or the loaded details; sent as type_lb and used to
     * request that category's specialties.
     */
    private int type_lb;
    private int type_zy;
    /**
     * Stays 0 until a gender is chosen or details are loaded; 1 for "男" and 2 for anything else.
     */
    private int sexId;
    private List<CertificatePersonalBean.ContentBean> mList;
    /**
     * Certificate id from the opening bundle; stays 0 when no bundle is given, and is passed to
     * the details, save and delete calls.
     */
    private int id;
    private String from;
    private static final int IMAGE_PICKER = 200;
    private int userId;
    /**
     * Stays null until showCertificateKinds runs, and the category row checks this to tell whether
     * the categories have arrived.
     */
    private CertificatePersonalPicker mSelectZSKinds;
    /**
     * Set only by a successful compression in takeSuccess; it is still null on save if no new
     * photo was picked.
     */
    private File resultFile = null;
    private String[] perms = { Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * With a null bundle, id stays 0 and from stays null, which puts initView into add mode;
     * userId falls back to 0 when nothing is stored.
     */
    @Override
    protected void initParms(Bundle bundle) {
        super.initParms(bundle);
        if (bundle != null) {
            id = bundle.getInt("id");
            from = bundle.getString("from");
        }
        userId = SharedPrefsManager.getInstance().getIntIn("teldaNo", "id", 0);
    }

    @Override
    protected void initView() {
        // Details mode sets the upload button text to "修改信息", and onViewClicked later compares the
        // button text with that string to choose "update" over "upload".
        if ("details".equals(from)) {
            mDelete.setVisibility(View.VISIBLE);
            mTvTitleTitle.setText("个人证书详情");
            mUpload.setText("修改信息");
            mPresenter.loadCertificateDetails(id);
        } else {
            mDelete.setVisibility(View.GONE);
            mTvTitleTitle.setText("添加个人证书");
            mUpload.setText("确认上传");
        }

    }

    /**
     * Builds the pickers, replaces the lists with empty ones, and requests the categories whose
     * result creates mSelectZSKinds. It then registers the loading overlay on the scroll view and
     * shows its loading state.
     */
    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        mSelectDateUtils = new BirthDatePicker(this);
        mTimePickerView = mSelectDateUtils.createFutureDatePicker();

        // 性别选择
        mSelectSexUtils = new GenderPicker();

        mList = new ArrayList<>();
        mContentBeans = new ArrayList<>();
        mPresenter.loadCertificateKinds();
        registereLoadSir(scrollContent);
        mLoadService.showCallback(LoadingCallback.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_certificate_add_personal;
    }


    @OnClick({R.id.delete, R.id.upload, R.id.ll_title_back, R.id.ll_kinds, R.id.ll_zhuanye,
            R.id.ll_sex, R.id.ll_youxiaoqi, R.id.ll_remind, R.id.image_take_photo})
    public void onViewClicked(View view) {
        ((InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(),0);
        switch (view.getId()) {
            case R.id.delete:
                showDeleteAlert();
                break;
            case R.id.upload:
                // The mode comes from the button label set in initView rather than from from, so
                // changing either string alone would send the wrong flag.
                if ("修改信息".equals(mUpload.getText().toString().trim())) {
                    uploadData("update");
                } else {
                    uploadData("upload");
                }
                break;
            case R.id.ll_title_back:
                finish();
                break;
            case R.id.ll_kinds:
                if (mSelectZSKinds != null) {
                    mSelectZSKinds.show(CertificateAddPersonalActivity.this);
                    // The listener is attached right after show; choosing a category clears the
                    // shown specialty and requests that category's specialties, which replace
                    // mContentBeans and mChildUtils.
                    mSelectZSKinds.setListener(new CertificatePersonalPicker
                            .OnCertificatePersonalSelectedListener() {
                        @Override
                        public void onSelected(CertificatePersonalBean.ContentBean response) {
                            mTvKinds.setText(response.getType_name());
                            type_lb = response.getId();
                            CertificateAddPersonalActivity.this.mTvZhuanye.setText("");
                            CertificateAddPersonalActivity.this.mTvZhuanye.setHint("请选择证书专业");
                            mPresenter.loadSpecialties(type_lb);
                        }
                    });
                } else {
                    Toast.makeText(CertificateAddPersonalActivity.this,"正在获取数据，请稍后!",Toast.LENGTH_SHORT)
                            .show();
                }
                break;
            case R.id.ll_sex:
                mSelectSexUtils.show(CertificateAddPersonalActivity.this);
                // Maps the picked label to the id sent on save: "男" gives 1 and any other label
                // gives 2, the same mapping showDetails reverses.
                mSelectSexUtils.setListener(new GenderPicker.OnGenderSelectedListener() {
                    @Override
                    public void onSelected(String gender) {
                        CertificateAddPersonalActivity.this.mTvSex.setText(gender);
                        if ("男".equals(gender)) {
                            sexId = 1;
                        } else {
                            sexId = 2;
                        }
                    }
                });
                break;
            case R.id.ll_remind:
                // Both date rows share mTimePickerView, so each tap first swaps in a listener that
                // writes to its own field and then shows the picker.
                mSelectDateUtils.setListener(new BirthDatePicker.OnDateSelectedListener() {
                    @Override
                    public void onSelected(String date) {
                        CertificateAddPersonalActivity.this.mTvRemind.setText(date);
                    }
                });
                mTimePickerView.show();
                break;
            case R.id.ll_youxiaoqi:
                mSelectDateUtils.setListener(new BirthDatePicker.OnDateSelectedListener() {
                    @Override
                    public void onSelected(String date) {
                        CertificateAddPersonalActivity.this.mTvYouxiaoqi.setText(date);
                    }
                });
                mTimePickerView.show();
                break;
            case R.id.ll_zhuanye:
                // An empty list reports that the category has no specialties, which is also what
                // shows before any category is picked, because the list starts empty. The last
                // branch covers a non-empty list with no picker yet.
                if (mChildUtils != null && mContentBeans.size() > 0) {
                    mChildUtils.show(CertificateAddPersonalActivity.this);
                    mChildUtils.setListener(new CertificateTypePicker.OnCertificateTypeSelectedListener() {
                        @Override
                        public void onSelected(CertificateChildBean.ContentBean response) {
                            mTvZhuanye.setText(response.getType_name());
                            type_zy = response.getId();
                        }
                    });
                } else if (mContentBeans.size() == 0) {
                    Toast.makeText(CertificateAddPersonalActivity.this, "该证书类别下没有证书专业", Toast
                            .LENGTH_SHORT).show();
                } else {
                    Toast.makeText(CertificateAddPersonalActivity.this,"正在获取数据，请稍后!",Toast.LENGTH_SHORT)
                            .show();
                }

                break;
            case R.id.image_take_photo:
                //权限判断
                if (EasyPermissions.hasPermissions(this, perms)) {
                    //Have permission, do the thing!
                    postImage();
                } else {
                    EasyPermissions.requestPermissions(this, "该功能需要文件存储权限", IMAGE_PICKER, perms);

                }
                break;
        }
    }

    /**
     * The positive button is labelled "取消" and only dismisses the dialog; the negative button,
     * labelled "确认", asks the presenter to delete the certificate with the current id.
     */
    private void showDeleteAlert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(CertificateAddPersonalActivity.this);
        builder.setTitle("提示:");
        builder.setMessage("确认删除此证书");
        builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mPresenter.deleteCertificate(id);

                dialog.dismiss();
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
        // Colours are set after show because AlertDialog.getButton returns the buttons only once
        // the dialog has been created.
        alert.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R
                .color.text_black));
        alert.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R
                .color.imp_blue));
    }

    /**
     * Only gender is checked here; every other field is sent as trimmed text, so an empty field
     * goes to the presenter as an empty string and a missing photo as a null file.
     */
    private void uploadData(String flag) {
        if (TextUtils.isEmpty(mTvSex.getText().toString().trim())) {
            Toast.makeText(CertificateAddPersonalActivity.this, "性别不能为空", Toast
                    .LENGTH_SHORT).show();
            return;
        }
        String category = mTvKinds.getText().toString().trim();
        String specialty = mTvZhuanye.getText().toString().trim();
        String name = mTvName.getText().toString().trim();
        String validity = mTvYouxiaoqi.getText().toString().trim();
        String reminderDate = mTvRemind.getText().toString().trim();
        String remark = mEtRemark.getText().toString().trim();
        mPresenter.savePersonalCertificate(id, userId, 1, type_lb, category, type_zy,
                specialty, name, sexId, validity, reminderDate, remark, resultFile,flag);
    }

    private void postImage() {
        // The capture Uri is made before the dialog opens, so the camera branch has a target to
        // write into; the photo comes back through takeSuccess.
        final Uri imageUri = ImageUriUtils.createCaptureUri();
        NormalDialog dialog = new NormalDialog();
        dialog.showNormalDialog(CertificateAddPersonalActivity.this, new NormalDialog
                .NormalDialogListener() {
            @Override
            public void bindViews(TextView title, TextView cancel, TextView confirm, TextView
                    content) {
                title.setText("上传证书");
                content.setText("请选择上传证书的方式");
                // The cancel button is reused for the camera and the confirm button for the
                // gallery.
                cancel.setText("拍照");
                confirm.setText("相册");
            }

            @Override
            public void onCancel(Dialog dialog) {
                CertificateAddPersonalActivity.this.getTakePhoto().onPickFromCapture(imageUri);
                dialog.dismiss();
            }

            @Override
            public void onConfirm(Dialog dialog) {
                CertificateAddPersonalActivity.this.getTakePhoto().onPickFromGallery();
                dialog.dismiss();
            }
        });

    }

    /**
     * Only the first element of the list is read. Loading the category's specialties here lets the
     * specialty picker work if the user edits, and keeping type_lb, type_zy and sexId in sync
     * means an unchanged form saves the same ids.
     */
    @Override
    public void showDetails(List<CertificateDetailsBean> response) {
        if (response != null) {
            mTvKinds.setText(response.get(0).getType_lb_name());
            type_lb = response.get(0).getType_lb();
            mPresenter.loadSpecialties(type_lb);
            mTvZhuanye.setText(response.get(0).getType_zy_name());
            type_zy = response.get(0).getType_zy();
            mTvName.setText(response.get(0).getName());
            sexId = response.get(0).getSex() ;
            if (sexId==1) {
                mTvSex.setText("男");
            } else {
                mTvSex.setText("女");
            }

            // The validity and reminder dates arrive as timestamps and are formatted into the same
            // text fields the date picker fills.
            mTvYouxiaoqi.setText(DateUtils.formatTimestamp(response.get(0).getDate_yxq()));
            mTvRemind.setText(DateUtils.formatTimestamp(response.get(0).getDate_txrq()));
            // The existing image is only shown through Glide; resultFile stays null, so the save
            // call carries a file only if a new photo was picked.
            Glide.with(this)
                    .load(response.get(0).getImage_zs())
                    .placeholder(R.drawable.loading_img)
                    .error(R.drawable.error_img)
                    .into(mImageResult);
            mEtRemark.setText(response.get(0).getRemark());
        }
    }

    @Override
    public void showCertificateKinds(CertificatePersonalBean response) {

        mSelectZSKinds = new CertificatePersonalPicker(response.getContent());

    }

    @Override
    public void showCertificateZhuanYe(CertificateChildBean response) {
        // Called both after a category pick and after details load; each call replaces the list
        // and the picker, so the specialty row always offers the most recent category's
        // specialties.
        mContentBeans = response.getContent();
        mChildUtils = new CertificateTypePicker(mContentBeans);
    }

    /**
     * Left empty because this screen does not use company data, but the view interface requires
     * the method.
     */
    @Override
    public void showCertificateCompany(CertificateCompanyBean response) {

    }

    /**
     * Shows the presenter's message as a toast and then closes the screen.
     */
    @Override
    public void showResultMessage(String response) {
        showToast(response);
        finish();
    }
    // 拍照/选取本地相册上传图片回调
    @Override
    public void takeSuccess(TResult result) {
        // An empty result is ignored, which keeps any earlier photo and resultFile.
        if (result.getImage() == null) {
            return;
        }
        // 压缩图片后显示
        String path = result.getImage().getOriginalPath();
        Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
        // Tiny compresses with default options and calls back with the output path; only on
        // success does that file become the upload file and the preview, so a failed compression
        // leaves the earlier choice in place.
        Tiny.getInstance().source(path).asFile().withOptions(options).compress(new FileWithBitmapCallback() {

            @Override
            public void callback(boolean isSuccess, Bitmap bitmap, String outfile, Throwable t) {
                if (isSuccess) {
                    File file = new File(outfile);
                    resultFile = file;
                    if (resultFile != null) {
                        mImageResult.setImageBitmap(BitmapFactory.decodeFile(outfile));
                    }
                }
            }
        });
    }

}
