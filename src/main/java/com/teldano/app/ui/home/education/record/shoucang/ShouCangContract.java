/*
 * Declares the view callbacks the collected-items presenter uses: one receives collected
 * questions, one receives collected case items, and one receives the server's reply to a submitted
 * answer.
 */
package com.teldano.app.ui.home.education.record.shoucang;

import com.teldano.app.base.BaseView;
import com.teldano.app.bean.education.record.AnLiShouCangBean;
import com.teldano.app.bean.education.record.QuestionShouCangBean;

import java.util.List;

/**
 * 收藏题目接口
 */
public interface ShouCangContract {

    interface ShouCangView extends BaseView {

        void showShouCangList(List<QuestionShouCangBean> list);
        void showAnliShouCangList(List<AnLiShouCangBean> list);

        void showCommitResult(String result);
    }
}
