/*
 * Declares the callbacks through which the presenter delivers favourite results and loaded course
 * details.
 */
package com.teldano.app.ui.home.education.details;

import com.teldano.app.base.BaseView;
import com.teldano.app.bean.education.BookOne;

public interface ClassDetailsContract {


    interface ClassDetailsView extends BaseView {

        void showResut(String result);
        void showBookData(BookOne data);
    }
}
