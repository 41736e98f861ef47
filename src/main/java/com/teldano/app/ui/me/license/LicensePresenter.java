/*
 * Drives a license screen's three remote operations and reports each outcome to the attached view.
 * Loading and uploading go through a Retrofit UserApi stream that is composed with
 * SchedulerTransformer and subscribed with a BaseObserver built from the view and this presenter.
 * Recognition sends an image file to the Baidu OCR business-license endpoint and turns the
 * returned JSON into a PersonalOrcBean with Gson. showError is a separate helper that marks a text
 * field invalid and moves focus into it.
 */
package com.teldano.app.ui.me.license;

import android.content.Context;
import android.support.design.widget.TextInputLayout;
import android.util.Log;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.OcrRequestParams;
import com.baidu.ocr.sdk.model.OcrResponseResult;
import com.google.gson.Gson;
import com.teldano.app.api.UserApi;
import com.teldano.app.base.BaseObserver;
import com.teldano.app.base.BasePresenter;
import com.teldano.app.base.SchedulerTransformer;
import com.teldano.app.bean.LicenseBean;
import com.teldano.app.bean.PersonalOrcBean;
import com.teldano.app.net.NetWorks;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class LicensePresenter extends BasePresenter<LicenseContract.LicenseView> {


    /**
     * 获取营业执照信息
     */
    public void loadLicense(int userId){
        NetWorks.configRetrofit(UserApi.class).getLicenseByUserId(userId)
                .compose(new SchedulerTransformer<LicenseBean>())
                .subscribe(new BaseObserver<LicenseBean>(getView(),this) {
                    @Override
                    public void onSuccess(LicenseBean licenseBean) {
                        // Only the success callback is overridden here, so any other outcome is
                        // handled by whatever BaseObserver does.
                        getView().showLicenseData(licenseBean);
                    }
                });
    }


    public void showError(TextInputLayout inputLayout,
                          String string) {
        inputLayout.setError(string);
        // The edit text is made focusable in both modes before requestFocus, because a focus
        // request on a view that is not focusable is ignored. getEditText returns null when the
        // layout holds no EditText.
        inputLayout.getEditText().setFocusable(true);
        inputLayout.getEditText().setFocusableInTouchMode(true);
        inputLayout.getEditText().requestFocus();
    }

    /**
     * 识别文字
     */
    public void recognizeLicense(File mImageFile, Context context) {
        OcrRequestParams param = new OcrRequestParams();
        param.setImageFile(mImageFile);
        // 调用营业执照识别接口
        OCR.getInstance(context).recognizeBusinessLicense(param, new OnResultListener<OcrResponseResult>() {
            @Override
            public void onResult(OcrResponseResult result) {
                handleOcrResult(result);
            }

            @Override
            public void onError(OCRError error) {
                // Failures are only logged, so the view receives no callback for a failed
                // recognition.
                Log.e("识别","onResult: "+error.getMessage());
            }

            private void handleOcrResult(OcrResponseResult info) {
                Log.e("识别","onResult: "+info.getJsonRes());
                PersonalOrcBean bean= new Gson().fromJson(info.getJsonRes(),
                        PersonalOrcBean.class);
                // The OCR result arrives asynchronously, so the view may already be detached by
                // the time it comes back.
                if (getView()!=null){
                    getView().showRecogizeFileResult(bean);
                }
            }
        });
    }

    /**
     * 上传营业执照
     */
    public void uploadLicense(File file, int userId, int typeId,String token){
        // The file is sent as the multipart field named pictureFile, with its own file name as the
        // filename. userId, typeId and token go to the API as separate arguments.
        RequestBody body= RequestBody.create(MediaType.parse("multipart/form-data"),file);
        MultipartBody.Part part= MultipartBody.Part.
                createFormData("pictureFile",file.getName(),body);
        NetWorks.configRetrofit(UserApi.class).createLicense(part,userId,typeId,token)
                .compose(new SchedulerTransformer<String>())
                .subscribe(new BaseObserver<String>(getView(),this) {
                    @Override
                    public void onSuccess(String s) {
                        // The server's response string is ignored, and the view gets the fixed
                        // success text.
                        getView().showUploadMessage("上传成功");
                    }
                });
    }
}
