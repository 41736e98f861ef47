/*
 * Runs the profile screen's three network calls through the UserApi from NetWorks: fetch the
 * profile, save the name, nickname and gender, and upload a new avatar. Each call passes through
 * SchedulerTransformer and is observed by a BaseObserver built with the view and this presenter.
 * Only onSuccess is overridden here, and it hands each result to the matching view method.
 */
package com.teldano.app.ui.me.detail;

import com.teldano.app.api.UserApi;
import com.teldano.app.base.BaseObserver;
import com.teldano.app.base.BasePresenter;
import com.teldano.app.base.SchedulerTransformer;
import com.teldano.app.bean.PhotoBean;
import com.teldano.app.bean.UserInfoBean;
import com.teldano.app.net.NetWorks;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UserDetailPresenter extends BasePresenter<UserDetailContract.UserDetailView> {

    /**
     * authticket is sent with the id; the screen passes its stored userName.
     */
    public void loadUserInfo(int id,String authticket){
       NetWorks.configRetrofit(UserApi.class)
               .getUserDetail(id,authticket)
               .compose(new SchedulerTransformer<UserInfoBean>())
               .subscribe(new BaseObserver<UserInfoBean>(getView(),this) {
                   @Override
                   public void onSuccess(UserInfoBean userInfoBean) {
                       getView().showUserInfo(userInfoBean);
                   }
               });
    }

    /**
     * The server's string reply is ignored, and the view always gets the fixed message 信息保存成功
     * (info saved).
     */
    public void updateUserInfo(int id,String name,String nickname,int sex){
        NetWorks.configRetrofit(UserApi.class)
                .editUserMessage(id,name,nickname,sex)
                .compose(new SchedulerTransformer<String>())
                .subscribe(new BaseObserver<String>(getView(),this){
                    @Override
                    public void onSuccess(String s) {
                        getView().showUpdateUserInfo("信息保存成功");
                    }
                });
    }

    /**
     * The id and authtic go with the image part in one request, and the view receives the returned
     * PhotoBean.
     */
    public void uploadAvatar(File file ,int id, String authtic){
        // 以 multipart 表单的 file 字段上传图片
        RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The part's filename is the file's own name, so the compressed output file's name is what
        // the server receives.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), fileBody);

        NetWorks.configRetrofit(UserApi.class)
                .editUserImage(id,authtic,part)
                .compose(new SchedulerTransformer<PhotoBean>())
                .subscribe(new BaseObserver<PhotoBean>(getView(),this) {
                    @Override
                    public void onSuccess(PhotoBean bean) {
                        getView().showPhotoData(bean);
                    }
                });

    }

}
