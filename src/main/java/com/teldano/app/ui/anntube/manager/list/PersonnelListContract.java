/*
 * Defines the single view callback through which the personnel list presenter hands a page of
 * PersonnelBean entries to its screen.
 */
package com.teldano.app.ui.anntube.manager.list;

import com.teldano.app.base.BaseView;
import com.teldano.app.bean.ann.PersonnelBean;

import java.util.List;

public interface PersonnelListContract {

    interface PersonnelListContractView extends BaseView {
        void showPersonneListData(List<PersonnelBean> list);
    }
}
