/*
 * Declares the callback through which the sign-in list presenter hands a page of personnel entries
 * to the screen.
 */
package com.teldano.app.ui.anntube.signin;

import com.teldano.app.base.BaseView;
import com.teldano.app.bean.ann.PersonnelBean;

import java.util.List;

public interface AnnSiginContract {

    interface AnnSiginView extends BaseView{
        /**
         * 展示签到列表
         */
        void showSiginListData(List<PersonnelBean> listBeans);
    }
}
