/*
 * Declares the callbacks that ExerciseView must provide to the presenter: one takes a raw string
 * result and one takes a parsed exam commit result.
 */
package com.teldano.app.ui.home.education.question.exam.doexercise;

import com.teldano.app.base.BaseView;
import com.teldano.app.bean.education.question.ExamCommitBean;

public interface ExerciseContract {

  interface ExerciseView extends BaseView{

    void showResult(String str);

    void showCommitResult(ExamCommitBean payBean);

  }

}
