/*
 * Declares the single callback through which the collect toggle's server result reaches the
 * question fragment.
 */
package com.teldano.app.ui.home.education.question.daily.doexercise.options;

import com.teldano.app.base.BaseView;

public interface OptionsContract {
    interface OptionsView extends BaseView{
        void showResult(Integer integer);
    }
}
