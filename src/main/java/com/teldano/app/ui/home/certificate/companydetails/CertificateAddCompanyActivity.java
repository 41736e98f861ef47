/*
 * Lets a user add a company certificate, or view, edit and delete an existing one, depending on
 * the "from" extra read in initParms. initParms reads the certificate id and the user id. initView
 * picks add or details mode and, in details mode, asks the presenter for the record; initData
 * builds the date picker, requests the certificate type list and shows a loading state. The
 * presenter answers through the view callbacks: showCertificateCompany enables the type picker,
 * showDetails fills the form and showResultMessage closes the screen. Photos go through TakePhoto,
 * are compressed with Tiny into resultFile, and uploadData sends that file with the form text.
 */
package com.teldano.app.ui.home.certificate.companydetails;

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
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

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
import com.teldano.app.ui.home.certificate.personaldetails.CertificatePersonalContract;
import com.teldano.app.ui.home.certificate.personaldetails.CertificatePersonalPresenter;
import com.teldano.app.utils.DateUtils;
import com.teldano.app.utils.NormalDialog;
import com.teldano.app.utils.SharedPrefsManager;
import com.teldano.app.utils.ImageUriUtils;
import com.teldano.app.utils.picker.BirthDatePicker;
import com.teldano.app.utils.picker.CertificateCompanyPicker;
import com.jph.takephoto.model.TResult;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileWithBitmapCallback;

import java.io.File;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Description：    证书企业添加/ 详情
 */
public class CertificateAddCompanyActivity extends MyTakePhotoActivity<CertificatePersonalContract.CertificatePersonalView, CertificatePersonalPresenter>
        implements CertificatePersonalContract.CertificatePersonalView {
    @BindView(R.id.tv_title_title)
    TextView mTvTitleTitle;
    @BindView(R.id.tv_name)
    EditText mTvName;
    @BindView(R.id.tv_kinds)
    TextView mTvKinds;
    @BindView(R.id.tv_star_time)
    TextView mTvStarTime;
    @BindView(R.id.tv_youxiaoqi)
    TextView mTvYouxiaoqi;
    @BindView(R.id.tv_remind)
    TextView mTvRemind;
    @BindView(R.id.image_result)
    ImageView mImageResult;
    @BindView(R.id.et_remark)
    EditText mEtRemark;
    @BindView(R.id.upload)
    TextView mUpload;
    @BindView(R.id.delete)
    TextView mDelete;
    @BindView(R.id.scrollView)
    ScrollView scrollView;

    private static final int IMAGE_PICKER = 200;
    /**
     * Storage permissions checked before a photo is picked; IMAGE_PICKER is the request code
     * passed along with them.
     */
    private String[] perms = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * One date picker and its view serve all three date rows; onViewClicked swaps the listener
     * before each show, so the chosen date lands in the row that was tapped.
     */
    private BirthDatePicker mSelectDateUtils;
    private TimePickerView mTimePickerView;
    /**
     * Stays null until showCertificateCompany receives a non-null type list, so tapping the type
     * row does nothing before then.
     */
    private CertificateCompanyPicker mSelectZSKinds;

    /**
     * Null until a compression succeeds; uploadData passes it to the presenter as it stands, so a
     * save without a new photo sends null.
     */
    private File resultFile; //压缩后的文件
    private String from;
    /**
     * Bundle.getInt returns 0 when the "id" extra is absent, so add mode sends id 0.
     */
    private int id;//证书id  不跳转时为0
    /**
     * Set by the type picker or by the loaded details; stays 0 if neither has happened.
     */
    private int type_lb; //证书类别
    /**
     * Read from shared preferences, with 0 as the fallback when nothing is stored.
     */
    private int userId;

    @Override
    protected void initParms(Bundle parms) {
        super.initParms(parms);
        // A null bundle leaves id at 0 and from null, which initView treats as add mode.
        if (parms != null){
            id = parms.getInt("id");
            from = parms.getString("from");
        }
        userId = SharedPrefsManager.getInstance().getIntIn("teldaNo", "id", 0);
    }

    @Override
    protected void initView() {
        // Putting the literal first lets a null from fall through to the add-mode branch without a
        // NullPointerException.
        if ("details".equals(from)) {
            mDelete.setVisibility(View.VISIBLE);
            mTvTitleTitle.setText("企业证书详情");
            // onViewClicked later reads this label back to choose between update and upload, so
            // the text here and the comparison there must change together.
            mUpload.setText("修改信息");
            mPresenter.loadCertificateDetails(id);
        } else {
            mDelete.setVisibility(View.GONE);
            mTvTitleTitle.setText("添加企业证书");
            mUpload.setText("确认上传");
        }
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        mSelectDateUtils = new BirthDatePicker(this);
        // Created once here; the click handlers only replace its listener, so this must run before
        // any date row is tapped.
        mTimePickerView = mSelectDateUtils.createFutureDatePicker();

        mPresenter.loadCompanyCertificate();//获取证书类型

        //loadService
        registereLoadSir(scrollView);
        // Registers the loading overlay on the scroll view and shows the loading callback at once,
        // while the type request is pending.
        mLoadService.showCallback(LoadingCallback.class);
    }


    @OnClick({R.id.ll_title_back, R.id.ll_kinds, R.id.ll_star_time, R.id.ll_youxiaoqi, R.id.ll_remind, R.id.image_take_photo, R.id.upload, R.id.delete})
    public void onViewClicked(View view) {
        // Every tap first closes the soft keyboard, so it does not stay over a picker, dialog or
        // the closing screen.
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);//隐藏软件盘
        switch (view.getId()) {
            case R.id.ll_title_back:
                finish();
                break;
            case R.id.ll_kinds:
                // Guards against taps before the type list arrives; the listener is attached again
                // on every open and writes both the visible name and the type_lb id that
                // uploadData sends.
                if (mSelectZSKinds != null) {
                    mSelectZSKinds.show(this);
                    mSelectZSKinds.setListener(new CertificateCompanyPicker.OnCertificateCompanySelectedListener() {
                        @Override
                        public void onSelected(CertificateCompanyBean.ContentBean typeBean) {
                            mTvKinds.setText(typeBean.getType_name());
                            type_lb = typeBean.getId();
                        }
                    });
                }
                break;
            // Each date row registers its own listener on the shared picker before show; without
            // this step the date would go to whichever row set the listener last.
            case R.id.ll_star_time:
                mSelectDateUtils.setListener(new BirthDatePicker.OnDateSelectedListener() {
                    @Override
                    public void onSelected(String date) {
                        mTvStarTime.setText(date);
                    }
                });
                mTimePickerView.show();
                break;
            case R.id.ll_youxiaoqi:
                mSelectDateUtils.setListener(new BirthDatePicker.OnDateSelectedListener() {
                    @Override
                    public void onSelected(String date) {
                        mTvYouxiaoqi.setText(date);
                    }
                });
                mTimePickerView.show();
                break;
            case R.id.ll_remind:
                mSelectDateUtils.setListener(new BirthDatePicker.OnDateSelectedListener() {
                    @Override
                    public void onSelected(String date) {
                        mTvRemind.setText(date);
                    }
                });
                mTimePickerView.show();
                break;
            case R.id.image_take_photo:
                // With both storage permissions granted the photo source dialog opens; otherwise
                // only the permission request is made and this tap ends there.
                if (EasyPermissions.hasPermissions(this, perms))
                    postImage();
                else
                    EasyPermissions.requestPermissions(this, "该功能需要文件存储权限", IMAGE_PICKER, perms);
                //拍照
                break;
            case R.id.upload:
                //上传信息
                if ("修改信息".equals(mUpload.getText().toString().trim()))
                    uploadData("update");
                else
                    uploadData("upload");
                break;
            case R.id.delete:
                // 删除证书
                showDeleteAlert();
                break;
        }
    }

    /**
     * Reads every form field trimmed and hands them to the presenter with id, userId, type_lb and
     * resultFile; url is only the mode string chosen in onViewClicked. No field is checked here,
     * so empty strings pass straight through.
     */
    private void uploadData(String url) {
        String name = mTvName.getText().toString().trim();
        String kinds = mTvKinds.getText().toString().trim();
        String star_time = mTvStarTime.getText().toString().trim();
        String youxiao_time = mTvYouxiaoqi.getText().toString().trim();
        String remind_time = mTvRemind.getText().toString().trim();
        String remark = mEtRemark.getText().toString().trim();

        mPresenter.saveCompanyCertificate(id, userId, 2, type_lb, kinds, name,
                star_time, youxiao_time, remind_time, remark, resultFile, url);
    }

    //删除证书提示
    private void showDeleteAlert() {
        AlertDialog.Builder alertDialog2 = new AlertDialog.Builder(this);
        alertDialog2.setTitle("提示:");
        alertDialog2.setMessage("确认删除此证书");
        alertDialog2.setPositiveButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        // Deletion is wired to the negative button, labelled 确认, while the positive button,
        // labelled 取消, only dismisses the dialog.
        alertDialog2.setNegativeButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mPresenter.deleteCertificate(id);
                dialog.dismiss();
            }
        });
        AlertDialog ad = alertDialog2.create();
        ad.show();
        // getButton is called after show(), once the dialog's buttons exist, so the colours apply
        // to the visible buttons.
        ad.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.text_black));//改变按钮字体颜色
        ad.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.imp_blue));//改变按钮字体颜色
    }

    //拍照
    private void postImage() {
        // The URI is made before the dialog opens so that the camera branch has a target to write
        // into.
        final Uri imageUri = ImageUriUtils.createImageUri();
        new NormalDialog().showNormalDialog(this, new NormalDialog.NormalDialogListener() {
            @Override
            public void bindViews(TextView title, TextView cancel, TextView confirm, TextView content) {
                title.setText("上传证书");
                content.setText("请选择上传证书的方式");
                cancel.setText("拍照");
                confirm.setText("相册");
            }

            @Override
            public void onCancel(Dialog dialog) {
                // The dialog's cancel slot is labelled 拍照 and opens the camera; the confirm slot
                // is labelled 相册 and opens the gallery.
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
    protected int getLayoutId() {
        return R.layout.activity_certificate_add_company;
    }

    /**
     * Personal-certificate callbacks from the shared contract; this screen has nothing to show for
     * them, so both bodies are empty.
     */
    @Override
    public void showCertificateKinds(CertificatePersonalBean bean) {

    }

    @Override
    public void showCertificateZhuanYe(CertificateChildBean bean) {

    }

    @Override
    public void showDetails(List<CertificateDetailsBean> listBean) {
        // A null or empty result leaves the form as it is; otherwise only the first entry is used.
        if (listBean == null || listBean.size() == 0)
            return;

        mTvKinds.setText(listBean.get(0).getType_lb_name());//证书类别
        // Keeping the loaded type id means an update without picking the type again resends the
        // stored category.
        type_lb = listBean.get(0).getType_lb();//证书类别id
        mTvName.setText(listBean.get(0).getName());//证书名
        // Timestamps become display text through DateUtils.formatTimestamp; uploadData later reads
        // that same text back.
        mTvStarTime.setText(DateUtils.formatTimestamp(listBean.get(0).getDate_qy_fzrq()));//证书颁发日期
        mTvYouxiaoqi.setText(DateUtils.formatTimestamp(listBean.get(0).getDate_yxq()));//证书有效期
        mTvRemind.setText(DateUtils.formatTimestamp(listBean.get(0).getDate_txrq()));//提醒日期
        Glide.with(this)
                .load(listBean.get(0).getImage_zs())
                .placeholder(R.drawable.loading_img)
                .error(R.drawable.error_img)
                .into(mImageResult);
        mEtRemark.setText(listBean.get(0).getRemark());//备注
    }

    @Override
    public void showCertificateCompany(CertificateCompanyBean bean) {
        //企业证书类型
        if (bean != null)
            mSelectZSKinds = new CertificateCompanyPicker(bean.getContent());
    }

    @Override
    public void showResultMessage(String msg) {
        // Every result message closes the screen right after the toast.
        showToast(msg);
        finish();
    }

    //TakePhoto回调
    @Override
    public void takeSuccess(TResult result) {
        // A result without an image is ignored and leaves any earlier photo and resultFile in
        // place.
        if (result.getImage() == null)
            return;

        String path = result.getImage().getOriginalPath();
        Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
        // Compression runs with default options and reports through the callback; only a success
        // replaces resultFile and the preview, which is decoded from the compressed output rather
        // than the original photo.
        Tiny.getInstance().source(path).asFile().withOptions(options).compress(new FileWithBitmapCallback() {
            @Override
            public void callback(boolean isSuccess, Bitmap bitmap, String outfile, Throwable t) {
                if (isSuccess) {
                    File yaSuoFile = new File(outfile);
                    resultFile = yaSuoFile;
                    if (resultFile != null) {
                        mImageResult.setImageBitmap(BitmapFactory.decodeFile(outfile));
                    }
                }
            }
        });
    }
}
