/*
 * Backs the personal and company certificate screen: it fetches certificate details, the personal
 * category and specialty lists and the company type list, deletes a certificate, and checks then
 * submits personal or company certificates. Every call follows one pattern: build the
 * CertificateApi service through NetWorks, apply SchedulerTransformer, then subscribe a
 * BaseObserver whose onSuccess hands the reply to the matching view method. The two save methods
 * check their fields in a fixed order and stop at the first gap with showFailureView(0, message).
 * After that, the from argument picks one of three requests: an update without a new image, an
 * update with one, or an insert, which always carries an image.
 */
package com.teldano.app.ui.home.certificate.personaldetails;

import android.text.TextUtils;

import com.teldano.app.api.CertificateApi;
import com.teldano.app.base.BaseObserver;
import com.teldano.app.base.BasePresenter;
import com.teldano.app.base.SchedulerTransformer;
import com.teldano.app.bean.CertificateChildBean;
import com.teldano.app.bean.CertificateCompanyBean;
import com.teldano.app.bean.CertificateDetailsBean;
import com.teldano.app.bean.CertificatePersonalBean;
import com.teldano.app.net.NetWorks;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Declares no fields of its own, so its methods keep no state between calls and every result
 * reaches the screen through getView().
 */
public class CertificatePersonalPresenter extends BasePresenter<CertificatePersonalContract.CertificatePersonalView> {


    /**
     * 查看证书详情
     */
    public void loadCertificateDetails(int id) {
        // The id is passed through unchanged, and the whole list of detail beans in the reply goes
        // to showDetails in one call.
        NetWorks.configRetrofit(CertificateApi.class)
                .getCertificateDetails(id)
                .compose(new SchedulerTransformer<>())
                .subscribe(new BaseObserver<List<CertificateDetailsBean>>(getView(), CertificatePersonalPresenter.this) {
                    @Override
                    public void onSuccess(List<CertificateDetailsBean> data) {
                        getView().showDetails(data);
                    }
                });
    }


    /**
     * 获取个人证书类别
     */
    public void loadCertificateKinds() {
        NetWorks.configRetrofit(CertificateApi.class)
                .findPersonnelTypes()
                .compose(new SchedulerTransformer<>())
                .subscribe(new BaseObserver<CertificatePersonalBean>(getView(), this) {
                    @Override
                    public void onSuccess(CertificatePersonalBean personalBean) {
                        getView().showCertificateKinds(personalBean);
                    }
                });
    }

    /**
     * 获取个人证书专业
     */
    public void loadSpecialties(int id) {
        // The id is forwarded to findChildTypes as is, and the reply goes to
        // showCertificateZhuanYe without any change.
        NetWorks.configRetrofit(CertificateApi.class)
                .findChildTypes(id)
                .compose(new SchedulerTransformer<>())
                .subscribe(new BaseObserver<CertificateChildBean>(getView(), CertificatePersonalPresenter.this) {
                    @Override
                    public void onSuccess(CertificateChildBean childBean) {
                        getView().showCertificateZhuanYe(childBean);
                    }
                });
    }

    /**
     * 根据ID删除证书
     */
    public void deleteCertificate(int id) {
        NetWorks.configRetrofit(CertificateApi.class)
                .deleteCertificate(id)
                .compose(new SchedulerTransformer<>())
                .subscribe(new BaseObserver<String>(getView(), CertificatePersonalPresenter.this) {
                    @Override
                    public void onSuccess(String s) {
                        // The String payload of a successful delete is ignored; only a fixed
                        // success message reaches the view.
                        getView().showResultMessage("删除成功");
                    }
                });
    }


    /**
     * 添加和修改个人证书信息
     */
    public void savePersonalCertificate(int id, int userId, int typeId, int childTypeId, String category, int grade, String specialty, String name, int open, String validity, String reminderDate, String remark, File file, String from) {
        // The checks run in this order and the first failure wins. For example, with both category
        // and name empty, only the category message is shown and no request is sent.
        // TextUtils.isEmpty treats null and "" the same way.
        if (TextUtils.isEmpty(category)) {
            getView().showFailureView(0, "证书类别不能为空");
            return;
        }
        if (TextUtils.isEmpty(specialty)) {
            getView().showFailureView(0, "证书专业不能为空");
            return;
        }
        if (TextUtils.isEmpty(name)) {
            getView().showFailureView(0, "姓名不能为空");
            return;
        }
        if (TextUtils.isEmpty(validity)) {
            getView().showFailureView(0, "有效期不能为空");
            return;
        }
        if (TextUtils.isEmpty(reminderDate)) {
            getView().showFailureView(0, "提醒日期不能为空");
            return;
        }

        // The image may be missing only when from is exactly "update". Because equals is called on
        // the literal, a null from counts as an insert and needs a file. This check is what lets
        // the insert branch below use file without its own null test.
        if (!"update".equals(from) && file == null) {
            getView().showFailureView(0, "证件图片不能为空");
            return;
        }
        // The remark is checked after the image, so a missing image is reported before a missing
        // remark.
        if (TextUtils.isEmpty(remark)) {
            getView().showFailureView(0, "备注不能为空");
            return;
        }
        if ("update".equals(from)) {
            if (file == null) {
                // Without a new image the update goes out as a plain form. The empty string fills
                // the slot where saveCompanyCertificate passes issueDate.
                NetWorks.configRetrofit(CertificateApi.class)
                        .updateCertificateForm(id, userId, typeId, childTypeId, category, grade, name, specialty, "", validity, reminderDate, remark, open)
                        .compose(new SchedulerTransformer<>())
                        .subscribe(new BaseObserver<String>(getView(), CertificatePersonalPresenter.this) {
                            @Override
                            public void onSuccess(String s) {
                                getView().showResultMessage("修改个人证书成功");
                            }
                        });
            } else {

                // A one-field multipart form is built only to take its single part. part(0) is the
                // "image" field added just below, so the result matches the part that
                // saveCompanyCertificate builds with MultipartBody.Part.createFormData.
                MultipartBody.Builder builder = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM);
                // requestBody是用来包目标文件对象的
                RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                // .addFormDataPart添加表单需要的参数
                builder.addFormDataPart("image", file.getName(), requestBody);

                MultipartBody.Part part = builder.build().part(0);

                // Sends the same fields as the form-only update, with the image part added as the
                // last argument.
                NetWorks.configRetrofit(CertificateApi.class)
                        .updateCertificateWithFile(id, userId, typeId, childTypeId, category, grade, name, specialty, "", validity, reminderDate, remark, open, part)
                        .compose(new SchedulerTransformer<>())
                        .subscribe(new BaseObserver<String>(getView(), CertificatePersonalPresenter.this) {
                            @Override
                            public void onSuccess(String s) {
                                getView().showResultMessage("修改个人证书成功");
                            }
                        });
            }

        } else {

            //构造请求体builder
            //.setType一定要设置为MultipartBody.FORM
            MultipartBody.Builder builder = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM);
            // requestBody是用来包目标文件对象的
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            // .addFormDataPart添加表单需要的参数
            builder.addFormDataPart("image", file.getName(), requestBody);
            // At this point file cannot be null, because the earlier check rejects an insert
            // without one.
            MultipartBody.Part part = builder.build().part(0);

            // The insert takes no id, and its argument order differs from the update calls:
            // specialty comes before name, and open sits before validity.
            NetWorks.configRetrofit(CertificateApi.class)
                    .insertCertificateWithFile(userId,typeId,childTypeId,category,grade,specialty,name,open,validity,reminderDate,remark,part)
                    .compose(new SchedulerTransformer<>())
                    .subscribe(new BaseObserver<String>(getView(), CertificatePersonalPresenter.this) {
                        @Override
                        public void onSuccess(String s) {
                            getView().showResultMessage("添加个人证书成功");
                        }
                    });
        }
    }



    /**
     * 获取企业证书类别分类
     */
    public void loadCompanyCertificate() {
        NetWorks.configRetrofit(CertificateApi.class)
                .findCompanyCertificateTypes()
                .compose(new SchedulerTransformer<>())
                .subscribe(new BaseObserver<CertificateCompanyBean>(getView(), CertificatePersonalPresenter.this) {
                    @Override
                    public void onSuccess(CertificateCompanyBean companyBean) {
                        getView().showCertificateCompany(companyBean);
                    }
                });
    }

    /**
     * 添加和修改企业证书信息
     */
    public void saveCompanyCertificate(int id, int userId, int typeId, int childTypeId, String category, String companyName, String issueDate, String validity, String reminderDate, String remark, File file, String from) {
        // These checks mirror the personal ones over a different set of fields. companyName comes
        // first, so its message is the one shown when several fields are empty.
        if (TextUtils.isEmpty(companyName)) {
            getView().showFailureView(0, "企业名称不能为空");
            return;
        }
        if (TextUtils.isEmpty(category)) {
            getView().showFailureView(0, "资质类别不能为空");
            return;
        }
        if (TextUtils.isEmpty(issueDate)) {
            getView().showFailureView(0, "发证日期不能为空");
            return;
        }
        if (TextUtils.isEmpty(validity)) {
            getView().showFailureView(0, "有效期不能为空");
            return;
        }
        if (TextUtils.isEmpty(reminderDate)) {
            getView().showFailureView(0, "提醒日期不能为空");
            return;
        }
        if (!"update".equals(from) && file == null) {
            getView().showFailureView(0, "证件图片不能为空");
            return;
        }
        if (TextUtils.isEmpty(remark)) {
            getView().showFailureView(0, "备注不能为空");
            return;
        }
        // Company saves reuse the personal update endpoints. They send 0 for grade and open and ""
        // for specialty, put companyName in the name slot, and put issueDate where the personal
        // save sends "".
        if("update".equals(from)){
            //修改信息
            if(file == null) {
                //没有传文件
                NetWorks.configRetrofit(CertificateApi.class)
                        .updateCertificateForm(id,userId, typeId, childTypeId, category, 0, companyName, "", issueDate, validity, reminderDate, remark,0)
                        .compose(new SchedulerTransformer<>())
                        .subscribe(new BaseObserver<String>(getView(),CertificatePersonalPresenter.this) {
                            @Override
                            public void onSuccess(String s) {
                                getView().showResultMessage("修改企业证书成功");
                            }
                        });
            }else {
                //传递文件
                MultipartBody.Builder builder = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM);
                // requestBody是用来包目标文件对象的
                RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                // .addFormDataPart添加表单需要的参数
                builder.addFormDataPart("image", file.getName(), requestBody);

                MultipartBody.Part part = builder.build().part(0);

                NetWorks.configRetrofit(CertificateApi.class)
                        .updateCertificateWithFile(id,userId, typeId, childTypeId, category, 0, companyName, "", issueDate, validity, reminderDate, remark,0,part)
                        .compose(new SchedulerTransformer<>())
                        .subscribe(new BaseObserver<String>(getView(),CertificatePersonalPresenter.this) {
                            @Override
                            public void onSuccess(String s) {
                                getView().showResultMessage("修改企业证书成功");
                            }
                        });
            }
        }else {
            //插入文件
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            // createFormData builds the same "image" part directly, without the temporary
            // MultipartBody used in the update branch.
            MultipartBody.Part part = MultipartBody.Part.createFormData("image", file.getName(), requestBody);

            // Company inserts go to insertCertificateBrief, which takes no grade, specialty or
            // open values.
            NetWorks.configRetrofit(CertificateApi.class)
                    .insertCertificateBrief(userId,typeId,childTypeId,category,companyName,issueDate,validity,reminderDate,remark,part)
                    .compose(new SchedulerTransformer<>())
                    .subscribe(new BaseObserver<String>(getView(),CertificatePersonalPresenter.this) {
                        @Override
                        public void onSuccess(String s) {
                            getView().showResultMessage("添加企业证书成功");
                        }
                    });
        }
    }
}
