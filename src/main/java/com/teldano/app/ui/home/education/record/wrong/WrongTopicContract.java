/*
 * Callbacks a view implements to receive history, question data and commit results as raw strings.
 */
package com.teldano.app.ui.home.education.record.wrong;

import com.teldano.app.base.BaseView;

public interface WrongTopicContract {
    interface WrongTopicView extends BaseView {
        void showHistoryResult(String s);

        void showData(String s);

        void showCommitResult(String s);
    }
}
