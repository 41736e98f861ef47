/*
 * Declares the callback through which the random practice screen receives its category list.
 */
package com.teldano.app.ui.home.education.question.random;

import com.teldano.app.base.BaseView;
import com.teldano.app.bean.education.question.RandomTestBean;

import java.util.List;

public interface RandomTestContract {

    interface View2 extends BaseView {
        void showRandomData(List<RandomTestBean> data);
    }
}
