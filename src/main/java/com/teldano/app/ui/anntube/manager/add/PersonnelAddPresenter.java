/*
 * Checks the add-personnel form in a fixed order and reports the first failure to the view with
 * code 0.
 */
package com.teldano.app.ui.anntube.manager.add;

import android.text.TextUtils;

import com.teldano.app.base.BasePresenter;

import java.io.File;

/**
 * 人员添加presenter
 */
public class PersonnelAddPresenter extends BasePresenter<PersonnelAddContract.PersonnelAddView> {
    /**
     * Expects text already trimmed by the fragment; a null photo fails first, before any text
     * field is examined, and checking stops at the first failure.
     */
    public void validateInput(File photo,String name, int intSex, String brithday, String idCard, String schooling,
                              String telPhone, String email) {
        if(photo == null){
            getView().showFailureView(0, "个人头像不能为空");
            return;
        }

        if (TextUtils.isEmpty(name)) {
            getView().showFailureView(0,"姓名不能为空");
            return;
        }

        if (TextUtils.isEmpty(brithday)) {
            getView().showFailureView(0,"出生年月不能为空");
            return;
        }

        if (TextUtils.isEmpty(idCard)) {
            getView().showFailureView(0,"身份证号码不能为空");
            return;
        }

        if (TextUtils.isEmpty(schooling)) {
            getView().showFailureView(0,"学历不能为空");
            return;
        }

        if (TextUtils.isEmpty(telPhone)) {
            getView().showFailureView(0,"手机号不能为空");
            return;
        }

        // Only the length is checked: a 10-character number such as 1380013800 fails here, and any
        // 11-character text passes.
        if (telPhone.length() != 11) {
            getView().showFailureView(0,"手机号码必须为11位");
            return;
        }

        if (TextUtils.isEmpty(email)) {
            getView().showFailureView(0,"电子邮箱不能为空");
            return;
        }
    }
}
