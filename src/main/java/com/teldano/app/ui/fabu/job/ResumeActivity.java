/*
 * Lets a signed-in user edit their job resume. It loads the resume through ResumePresenter, shows
 * the avatar, name, a summary line and three completeness markers, and saves the resume name
 * before opening the details screen. The user id comes from preferences in initData, and every
 * onResume reloads the resume; the presenter answers through showResumtData, showUploadData,
 * saveResult or showFailureView. resumeId and jobIntensionId stay 0 until showResumtData fills
 * them, so avatar upload and the job-intention editor do nothing before a resume has loaded. A
 * typed but unsaved resume name is kept in preferences from pause to resume and cleared on
 * destroy.
 */
package com.teldano.app.ui.fabu.job;

import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.teldano.app.R;
import com.teldano.app.base.MyTakePhotoActivity;
import com.teldano.app.bean.FaBuResumeBean;
import com.teldano.app.ui.fabu.job.jobintention.JobIntentionActivity;
import com.teldano.app.ui.fabu.job.meinfo.PersonalInfoActivity;
import com.teldano.app.ui.fabu.talent.DescribeActivity;
import com.teldano.app.ui.home.findtalent.details.TalentDetailsActivity;
import com.teldano.app.utils.CommonUtils;
import com.teldano.app.utils.ImageUriUtils;
import com.teldano.app.utils.NormalDialog;
import com.teldano.app.utils.SharedPrefsManager;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileCallback;

import java.io.File;
import java.util.List;

public class ResumeActivity extends MyTakePhotoActivity<ResumeContract.ResumeView, ResumePresenter> implements ResumeContract.ResumeView {
    @BindView(R.id.tv_title_title)
    TextView mTvTitleTitle;
    @BindView(R.id.right_tv)
    TextView mRightTv;
    @BindView(R.id.issue_job_head)
    ImageView mIssueJobHead;
    @BindView(R.id.issue_job_myname)
    TextView mIssueJobMyname;
    @BindView(R.id.issue_job_showinfo)
    TextView mIssueJobShowinfo;
    @BindView(R.id.issue_job_resumeName)
    EditText mIssueJobResumeName;
    @BindView(R.id.issue_me_info_text)
    TextView mIssueMeInfoText;
    @BindView(R.id.issue_job_intention_text)
    TextView mIssueJobIntentionText;
    @BindView(R.id.issue_me_introduce_text)
    TextView mIssueMeIntroduceText;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout mSmartLayout;
    /**
     * Signed-in user id read from preferences; it is 0 when none is stored and is passed to
     * loadResume unchanged.
     */
    private int userId;
    /**
     * Server id of the loaded resume, used for avatar upload, name save and the introduction
     * editor.
     */
    private int resumeId=0;
    /**
     * Path of the last picked image, kept so showUploadData can compress and display it after the
     * upload reply.
     */
    private String resultImagePath;
    /**
     * Id handed to JobIntentionActivity; while it is 0, that row does not open.
     */
    private int jobIntensionId;


    @Override
    protected void initView() {
        mTvTitleTitle.setText("编辑简历");
        mRightTv.setVisibility(View.VISIBLE);
        mRightTv.setText("保存预览");
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {

        userId = SharedPrefsManager.getInstance().getIntIn("teldaNo", "id", 0);

        mSmartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh repeats the load that onResume performs; showResumtData or
                // showFailureView then ends the refresh animation.
                mPresenter.loadResume(userId);
            }
        });
        mSmartLayout.setEnableLoadMore(false);
        showLoadingView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_resume2;
    }

    @OnClick({R.id.ll_title_back, R.id.right_tv, R.id.issue_job_head, R.id.issue_me_info_text_choose, R.id.issue_job_intention_text_choose, R.id.issue_me_introduce_text_choose})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_title_back:
                finish();
                break;
            case R.id.right_tv:
                // isFastDoubleClick stops quick repeated taps from sending the save request twice.
                if (!CommonUtils.isFastDoubleClick())
                    saveAndSee();
                break;
            case R.id.issue_job_head:
                uploadPhoto();
                break;
            case R.id.issue_me_info_text_choose:
                openActivity(PersonalInfoActivity.class);
                break;
            case R.id.issue_job_intention_text_choose:
                // Stays inactive until a loaded resume has supplied a job intention id.
                if (jobIntensionId != 0) {
                    if (!CommonUtils.isFastDoubleClick()) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("jobIntensionId", jobIntensionId);
                        openActivity(JobIntentionActivity.class, bundle);
                    }
                }
                break;
            case R.id.issue_me_introduce_text_choose:
                // DescribeActivity receives type 2 and the resume id; the id is still 0 if no
                // resume has loaded.
                Bundle bundle2 = new Bundle();
                bundle2.putInt("type", 2);
                bundle2.putInt("id", resumeId);
                openActivity(DescribeActivity.class, bundle2);
                break;
        }
    }

    private void uploadPhoto() {

        // Both picture sources share this 1:1 crop, done by the library's own cropper, and write
        // to the same Uri.
        final CropOptions cropOptions = new CropOptions.Builder().setAspectX(1).setAspectY(1).setWithOwnCrop(true).create();
        final Uri imageUri = ImageUriUtils.createImageUri();
        NormalDialog normalDialog = new NormalDialog();
        // The dialog's cancel button is relabelled for the camera and its confirm button for the
        // gallery, so onCancel captures a photo and onConfirm picks one.
        normalDialog.showNormalDialog(this, new NormalDialog.NormalDialogListener() {
            @Override
            public void onCancel(Dialog dialog) {
                //拍照
                getTakePhoto().onPickFromCaptureWithCrop(imageUri, cropOptions);
                dialog.dismiss();
            }

            @Override
            public void onConfirm(Dialog dialog) {
                //相册
                getTakePhoto().onPickFromGalleryWithCrop(imageUri, cropOptions);
                dialog.dismiss();
            }

            @Override
            public void bindViews(TextView tvNormalDialogTitle,
                                  TextView tvNormalDialogCancel,
                                  TextView tvNormalDialogConfirm,
                                  TextView tvNormalDialogTips) {
                tvNormalDialogTitle.setText("上传头像");
                tvNormalDialogTips.setText("请选择上传图片的方式");
                tvNormalDialogCancel.setText("拍照");
                tvNormalDialogConfirm.setText("相册");
            }
        });

    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        // A result without an image changes nothing.
        if (result.getImage() == null) {
            return;
        }
        List<TImage> images = result.getImages();
        // Only the first image is used, and its original path is remembered for showUploadData.
        resultImagePath = images.get(0).getOriginalPath();
        File file = new File(resultImagePath);
        // Without a loaded resume there is no id to attach the avatar to, so the picked image is
        // neither uploaded nor shown.
        if (resumeId!=0)
        mPresenter.uploadHead(file, resumeId);

    }

    private void saveAndSee() {
        // The checks run in screen order and stop at the first failure: an empty name first, then
        // each section still showing the 待完善 marker that showResumtData sets when the server flags
        // it as incomplete.
        String resumeName = mIssueJobResumeName.getText().toString().trim();
        if (TextUtils.isEmpty(resumeName)) {
            showToast("请填写简历名称");
            return;
        }
        if ("待完善".equals(mIssueMeInfoText.getText().toString().trim())) {
            showToast("请完善个人信息");
            return;
        }
        if ("待完善".equals(mIssueJobIntentionText.getText().toString().trim())) {
            showToast("请完善求职意向");
            return;
        }
        if ("待完善".equals(mIssueMeIntroduceText.getText().toString().trim())) {
            showToast("请完善个人介绍");
            return;
        }
        showLoadingView();
        // On success the presenter calls saveResult, which opens the details screen.
        mPresenter.saveResumeName(resumeName,resumeId);
    }

    @Override
    public void showUploadData(String message) {
        showToast(message);
        // Compresses the picked file with default options; on success it draws resultImagePath,
        // not outfile, as a circular avatar, and a failed compression leaves the current avatar
        // unchanged.
        Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
        Tiny.getInstance().source(resultImagePath)
                .asFile()
                .withOptions(options)
                .compress(new FileCallback() {
                    @Override
                    public void callback(boolean isSuccess, String outfile, Throwable t) {
                        if (isSuccess) {
                            Glide.with(ResumeActivity.this)
                                    .load(resultImagePath)
                                    .placeholder(R.drawable.userhead)
                                    .error(R.drawable.userhead)

                                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                                    .into(mIssueJobHead);
                        }
                    }
                });

    }

    /**
     * Resume name carried across trips to the sub-screens: onResume reads it from preferences,
     * showResumtData uses it when the server has no name, onPause writes it back and onDestroy
     * clears it.
     */
    private String mResumeName;

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to this screen, including from the editors it opens, reloads the resume
        // from the server.
        mPresenter.loadResume(userId);
        mResumeName = SharedPrefsManager.getInstance().getStringIn("teldaNo", "mResumeName", "");
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stores whatever is typed, even if it was never saved, so the text survives opening
        // another screen and coming back.
        SharedPrefsManager.getInstance().putStringIn("teldaNo", "mResumeName", mIssueJobResumeName.getText().toString().trim());
    }

    @Override
    public void showResumtData(FaBuResumeBean bean) {
        // Ends a running pull-to-refresh; a response without a resume changes nothing else.
        mSmartLayout.finishRefresh();
        if (bean.getResume() != null) {
            FaBuResumeBean.ResumeBean resume = bean.getResume();
            // Filling these ids enables avatar upload, name save and the job-intention editor.
            resumeId = bean.getResume().getId();
            jobIntensionId = bean.getResume().getJob_intension_id();
            // The portrait value is appended to a fixed base URL; the loading drawable shows while
            // it loads and the default head appears on error.
            Glide.with(ResumeActivity.this)
                    .load("http://api.example/" + resume.getPortrait())
                    .placeholder(R.drawable.loading)
                    .error(R.drawable.userhead)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(mIssueJobHead);
            mIssueJobMyname.setText(TextUtils.isEmpty(resume.getName()) ? "示例用户" : resume.getName());
            String sex;
            // An empty sex value or "1" shows male; any other value shows female.
            if (TextUtils.isEmpty(resume.getSex()) || "1".equals(resume.getSex())) {
                sex = "男";
            } else {
                sex = "女";
            }
            String worked = resume.getWorked();
            if (!TextUtils.isEmpty(resume.getAddress())) {
                resume.getAddress();
            }
            // The summary needs both values: sex "2" and worked "3" give "女  |  3年工作经验", and if
            // either is empty the line is blank.
            if (TextUtils.isEmpty(worked) || TextUtils.isEmpty(resume.getSex())) {
                mIssueJobShowinfo.setText("");
            } else {
                mIssueJobShowinfo.setText(sex + "  |  " + worked + "年工作经验");
            }
            // A name stored on the server takes priority; otherwise the name kept in preferences
            // is shown, which may be empty.
            if (!TextUtils.isEmpty(resume.getResume_name())) {
                mResumeName = resume.getResume_name();
                mIssueJobResumeName.setText(mResumeName);
            } else {
                mIssueJobResumeName.setText(mResumeName);
            }
            // A flag of 0 shows the 待完善 marker that blocks saveAndSee; any other value shows 已完善.
            if (bean.getResumeIsIntact() == 0) {
                mIssueMeInfoText.setText("待完善");
            } else {
                mIssueMeInfoText.setText("已完善");
            }
            if (bean.getJobIntensionIsIntact() == 0) {
                mIssueJobIntentionText.setText("待完善");
            } else {
                mIssueJobIntentionText.setText("已完善");
            }
            // DescribeActivity (type 2) shows the current self-introduction from this key.
            SharedPrefsManager.getInstance().putStringIn("teldaNo", "personal", resume.getSelf_evaluate());
            // Uses the same 0 / non-0 rule for the introduction flag.
            if (bean.getGerenjieshao()==0){
                mIssueMeIntroduceText.setText("待完善");
            }else {
                mIssueMeIntroduceText.setText("已完善");
            }
        }
    }

    @Override
    public void saveResult(String message) {
        // The message is not shown; the details screen opens for the saved resume id.
        Bundle resume = new Bundle();
        resume.putInt("id", resumeId);
        openActivity(TalentDetailsActivity.class, resume);
    }

    /**
     * Clearing the kept name means the next fresh visit shows only the name the server returns.
     */
    @Override
    protected void onDestroy() {
        //清空简历姓名
        SharedPrefsManager.getInstance().putStringIn("teldaNo", "mResumeName", "");
        super.onDestroy();
    }

    @Override
    public void showFailureView(int errorCode, String errorMsg) {
        super.showFailureView(errorCode, errorMsg);
        // Stops whichever SmartRefreshLayout animation is still running so the layout is not left
        // in its refreshing state after an error.
        RefreshState state = mSmartLayout.getState();
        if (state == RefreshState.Refreshing) {
            mSmartLayout.finishRefresh();
        } else if (state == RefreshState.Loading) {
            mSmartLayout.finishLoadMore();
        }
    }
}
