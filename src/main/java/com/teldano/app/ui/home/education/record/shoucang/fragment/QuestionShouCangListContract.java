/*
 * Declares the view callback through which the presenter hands the fragment its integer request
 * result.
 */
package com.teldano.app.ui.home.education.record.shoucang.fragment;

import com.teldano.app.base.BaseView;

public interface QuestionShouCangListContract {

    interface QuestionShouCangListView extends BaseView {

        void showResult(Integer integer);
    }
}
