/*
 * Loads and submits company details through CompanyApiService and delivers the results to the
 * attached CompanyInfoContract.View2. Each call builds the service with NetWorks, applies the
 * shared SchedulerTransformer, and subscribes a BaseObserver constructed with the current view and
 * this presenter. Only success is handled here, by forwarding to a view callback.
 */
package com.teldano.app.ui.fabu.talent.company;

import com.teldano.app.api.company.CompanyApiService;
import com.teldano.app.base.BaseObserver;
import com.teldano.app.base.BasePresenter;
import com.teldano.app.base.SchedulerTransformer;
import com.teldano.app.bean.CompanyInfoDataBean;
import com.teldano.app.net.NetWorks;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class CompanyInfoPresenter extends BasePresenter<CompanyInfoContract.View2> {
    /**
     * sx goes to the service as given, and the response bean reaches showCompanyInfoData
     * unchanged.
     */
    public void loadCompanyInfo(int CompanyId, String sx) {
        NetWorks.configRetrofit(CompanyApiService.class).getCompanyInfo(CompanyId, sx)
                .compose(new SchedulerTransformer<>()).subscribe(new BaseObserver<CompanyInfoDataBean>(getView(), this) {
            @Override
            public void onSuccess(CompanyInfoDataBean employeeInfoDataBean) {
                CompanyInfoPresenter.this.getView().showCompanyInfoData(employeeInfoDataBean);
            }

        });
    }

    /**
     * file must be non-null, since its contents and name are read for the upload part before any
     * branching.
     */
    public void submitCompanyInfo(int Id, int CompanyId, String CompanyName, String CompanyNumber, String CompanySite, String CompanyLxrName, String CompanyLxrPhone, String CompanyKnow, String CompanyProfile, String CompanyTypes, File file) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The image is sent as the multipart part named pictureFile, with the file's own name as
        // its filename.
        MultipartBody.Part photoFile = MultipartBody.Part.createFormData("pictureFile", file.getName(), requestBody);
        // An Id of 0 selects the service overload without an Id argument; any other value is sent
        // as the first argument. Both branches show the same fixed success message.
        if (Id == 0) {
            NetWorks.configRetrofit(CompanyApiService.class).updatecompany(CompanyId, CompanyName, CompanyNumber, CompanySite, CompanyLxrName, CompanyLxrPhone, CompanyKnow, CompanyProfile, CompanyTypes, photoFile).
                    compose(new SchedulerTransformer<>()).subscribe(new BaseObserver<String>(getView(), this) {
                @Override
                public void onSuccess(String s) {
                    CompanyInfoPresenter.this.getView().showSubmitMessage("提交成功");
                }

            });
        } else {
            NetWorks.configRetrofit(CompanyApiService.class).updatecompany(Id, CompanyId, CompanyName, CompanyNumber, CompanySite, CompanyLxrName, CompanyLxrPhone, CompanyKnow, CompanyProfile, CompanyTypes, photoFile).
                    compose(new SchedulerTransformer<>()).subscribe(new BaseObserver<String>(getView(), this) {
                @Override
                public void onSuccess(String s) {
                    CompanyInfoPresenter.this.getView().showSubmitMessage("提交成功");
                }

            });
        }
    }
}
