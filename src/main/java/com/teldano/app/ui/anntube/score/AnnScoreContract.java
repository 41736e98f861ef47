/*
 * Defines the single view callback the score presenter uses to hand a page of ScorePendingBean
 * entries to its screen.
 */
package com.teldano.app.ui.anntube.score;

import com.teldano.app.base.BaseView;
import com.teldano.app.bean.ann.ScorePendingBean;

import java.util.List;

public interface AnnScoreContract {

    interface AnnScoreContractView extends BaseView {
        void showScoreData(List<ScorePendingBean> list);
    }
}
