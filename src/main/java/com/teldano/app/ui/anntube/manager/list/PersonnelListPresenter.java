/*
 * Builds a list of six PersonnelBean entries with ids 0 to 5 and index-suffixed fields, and passes
 * it straight to the attached view's showPersonneListData on the calling thread.
 */
package com.teldano.app.ui.anntube.manager.list;

import com.teldano.app.base.BasePresenter;
import com.teldano.app.bean.ann.PersonnelBean;

import java.util.ArrayList;
import java.util.List;

public class PersonnelListPresenter extends BasePresenter<PersonnelListContract.PersonnelListContractView> {

    public void loadPersonneList(String name, int page, int size) {
        // Placeholder entries
        List<PersonnelBean> list = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            list.add(new PersonnelBean(i, "", "李四" + i, "13000000000" + i, "2019-01-0" + i));
        }

        getView().showPersonneListData(list);
    }
}
