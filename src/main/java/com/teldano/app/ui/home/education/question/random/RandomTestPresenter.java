/*
 * Loads the random-exercise categories for one kind and passes them to the bound View2 through
 * showRandomData.
 */
package com.teldano.app.ui.home.education.question.random;

import com.teldano.app.api.education.question.QuestionApi;
import com.teldano.app.base.BaseObserver;
import com.teldano.app.base.BasePresenter;
import com.teldano.app.base.SchedulerTransformer;
import com.teldano.app.bean.education.question.RandomTestBean;
import com.teldano.app.net.NetWorks;

import java.util.List;

public class RandomTestPresenter extends BasePresenter<RandomTestContract.View2> {

    public void loadRandomTests(int kindsId) {
        // kindsId goes to getRandomExercises unchanged, even when it is 0. Only success is handled
        // here, and the list is forwarded as received, null included.
        NetWorks.configRetrofit(QuestionApi.class, "http://api.example/studyApp/")
                .getRandomExercises(kindsId)
                .compose(new SchedulerTransformer<>())
                .subscribe(new BaseObserver<List<RandomTestBean>>(getView(), this) {
                    @Override
                    public void onSuccess(List<RandomTestBean> randomTestBeans) {
                        RandomTestPresenter.this.getView().showRandomData(randomTestBeans);
                    }
                });
    }
}
