/*
 * Builds ten ScorePendingBean entries with ids 0 to 9 and index-suffixed fields, and passes them
 * straight to the attached view's showScoreData on the calling thread.
 */
package com.teldano.app.ui.anntube.score;

import com.teldano.app.base.BasePresenter;
import com.teldano.app.bean.ann.ScorePendingBean;

import java.util.ArrayList;
import java.util.List;

public class AnnScorePresenter extends BasePresenter<AnnScoreContract.AnnScoreContractView> {

    public void loadScoreList(String nameOrCard, int page, int size) {
        // Placeholder entries, alternating between the two states
        List<ScorePendingBean> list = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            // Both branches build the same entry except for the final argument: i % 2 gives 0 for
            // i = 0, 2, 4 and 1 for i = 1, 3, so i = 3 gets 1.
            if (i % 2 == 0) {
                list.add(new ScorePendingBean(i, "", "王五" + i, "0000000000000000" + i, "继续教育", "019-10-1" + i, 0));
            } else {
                list.add(new ScorePendingBean(i, "", "王五" + i, "0000000000000000" + i, "继续教育", "019-10-1" + i, 1));
            }
        }
        getView().showScoreData(list);
    }
}
