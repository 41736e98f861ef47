/*
 * Completes a details update without using any argument: updateInfo immediately sends a fixed
 * success message to the attached view.
 */
package com.teldano.app.ui.anntube.details;

import com.teldano.app.base.BasePresenter;

public class InfoDetailsPresenter extends BasePresenter<InfoDetailsContract.InfoDetailsView>{

    public void updateInfo(String photoPath, String name, int sex, int educationId, String birthday, String idCard, String telPhone, String email) {
        getView().showResultData("修改成功");
    }
}
