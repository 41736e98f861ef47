/*
 * Runs the resume screen's network calls. Each method builds the resume ApiService through
 * NetWorks, applies SchedulerTransformer, and subscribes a BaseObserver that is given the view and
 * this presenter. Only success is handled here, by calling back into the attached view; failure
 * handling is left to BaseObserver.
 */
package com.teldano.app.ui.fabu.job;

import com.teldano.app.api.resume.ApiService;
import com.teldano.app.base.BaseObserver;
import com.teldano.app.base.BasePresenter;
import com.teldano.app.base.SchedulerTransformer;
import com.teldano.app.bean.FaBuResumeBean;
import com.teldano.app.net.NetWorks;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ResumePresenter extends BasePresenter<ResumeContract.ResumeView> {
    /**
     * 获取用户简历详情
     */
    public void loadResume(int id) {
        // The response bean is passed to showResumtData unchanged.
        NetWorks.configRetrofit(ApiService.class)
                .getResume(id)
                .compose(new SchedulerTransformer<FaBuResumeBean>())
                .subscribe(new BaseObserver<FaBuResumeBean>(getView(), this) {
                    @Override
                    public void onSuccess(FaBuResumeBean faBuResumeBean) {
                        getView().showResumtData(faBuResumeBean);
                    }
                });
    }

    /**
     * 修改头像
     */
    public void uploadHead(File file, int id) {
        // Sends the file as one multipart part named pictureFile under its own file name, together
        // with the resume id.
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("pictureFile", file.getName(), requestFile);
        NetWorks.configRetrofit(ApiService.class)
                .uploadPortrait(body,id)
                .compose(new SchedulerTransformer<String>())
                .subscribe(new BaseObserver<String>(getView(), this) {
                    @Override
                    public void onSuccess(String s) {
                        // The server's string reply is ignored, and the view receives a fixed
                        // success message.
                        getView().showUploadData("修改成功");
                    }
                });
    }

    /**
     * Reports success through showUploadData, which in ResumeActivity also compresses and redraws
     * the last picked avatar.
     */
    public void saveResumeInfo(int id, String name, int sex, String city, String year, String birthday, String educational) {
        NetWorks.configRetrofit(ApiService.class)
                .saveResumeInfo(id, name, sex, city, year, birthday, educational)
                .compose(new SchedulerTransformer<String>())
                .subscribe(new BaseObserver<String>(getView(), this) {
                    @Override
                    public void onSuccess(String s) {
                        getView().showUploadData("保存成功");
                    }
                });
    }

    /**
     * Passes the name before the id, in the order the ApiService method takes them, and reports
     * success through saveResult.
     */
    public void saveResumeName(String resumeName, int resumeId) {

        NetWorks.configRetrofit(ApiService.class)
                .saveResumeName(resumeName,resumeId)
                .compose(new SchedulerTransformer<String>())
                .subscribe(new BaseObserver<String>(getView(), this) {
                    @Override
                    public void onSuccess(String s) {
                        getView().saveResult("保存成功");
                    }
                });

    }
}
