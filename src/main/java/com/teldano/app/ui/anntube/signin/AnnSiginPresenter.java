/*
 * Answers each sign-in list request at once with six entries built from the loop index, whatever
 * keyword, page or size is passed, by calling showSiginListData on the view.
 */
package com.teldano.app.ui.anntube.signin;

import com.teldano.app.base.BasePresenter;
import com.teldano.app.bean.ann.PersonnelBean;

import java.util.ArrayList;
import java.util.List;

public class AnnSiginPresenter extends BasePresenter<AnnSiginContract.AnnSiginView> {

    /**
     * 获取签到列表
     */
    public void loadSiginList(String keyword,int page,int size){
        List<PersonnelBean> personnelBeanList = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            PersonnelBean personnelBean = new PersonnelBean(i,"","李四"+i,"13800000000"+i,"2019-01-0"+i);
            personnelBeanList.add(personnelBean);
        }

        getView().showSiginListData(personnelBeanList);
    }
}
