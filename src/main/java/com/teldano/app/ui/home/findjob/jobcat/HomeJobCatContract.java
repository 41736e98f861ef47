/*
 * Callbacks for the category picker: showLeftData receives the top-level categories, and
 * showRightData receives the children of the selected one.
 */
package com.teldano.app.ui.home.findjob.jobcat;

import com.teldano.app.base.BaseView;
import com.teldano.app.bean.HomeJobCatBean;

import java.util.List;

public interface HomeJobCatContract {

    interface HomeJobCatView extends BaseView {
        void showLeftData(List<HomeJobCatBean.ZwlxBean> data);
        void showRightData(List<HomeJobCatBean.ZwlxBean> data);
    }
}
