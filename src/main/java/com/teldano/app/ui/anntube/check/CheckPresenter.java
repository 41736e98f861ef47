/*
 * Builds ten entries in memory, whatever type, page or size is passed, and hands them
 * synchronously to the attached view's showResultData.
 */
package com.teldano.app.ui.anntube.check;

import com.teldano.app.base.BasePresenter;
import com.teldano.app.bean.ann.CheckPendingBean;

import java.util.ArrayList;
import java.util.List;

public class CheckPresenter extends BasePresenter<CheckContract.View2> {

    public void loadCheckList(int type, int page, int size) {
        // Fills the list with ten sample entries
        List<CheckPendingBean> list = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            list.add(new CheckPendingBean(i + 1, "", "张三" + i, "13800000000" + i, "继续教育", "2019-10-10", "待缴费"));
        }


        getView().showResultData(list);
    }
}
