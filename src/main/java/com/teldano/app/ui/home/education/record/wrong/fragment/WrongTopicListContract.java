/*
 * Declares the single callback through which the list presenter reports a favourite request's
 * integer reply.
 */
package com.teldano.app.ui.home.education.record.wrong.fragment;

import com.teldano.app.base.BaseView;

/**
 * 文件名: WrongTopicListContract<br/>
 */
public interface WrongTopicListContract {

    interface WrongTopicListView extends BaseView {
        void showResult(Integer s);
    }
}
