/*
 * Declares the callback DescribePresenter uses to return a save result to DescribeActivity.
 */
package com.teldano.app.ui.fabu.talent;

import com.teldano.app.base.BaseView;

public interface DescribeContract {
    interface DescribeView extends BaseView {
        void showResult(String result);
    }
}
