/*
 * Declares the two callbacks IntroducePresenter uses to hand results back to the
 * course-introduction view.
 */
package com.teldano.app.ui.home.education.details.introduce;

import com.teldano.app.base.BaseView;
import com.teldano.app.bean.education.BookOne;

public interface IntroduceContract {

    interface IntroduceView extends BaseView{
        void showResut(String result);
        void showBookData(BookOne bookOne);
    }
}
