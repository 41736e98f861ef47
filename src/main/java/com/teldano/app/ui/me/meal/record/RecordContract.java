/*
 * Lets the presenter hand the raw records response string to the view.
 */
package com.teldano.app.ui.me.meal.record;

import com.teldano.app.base.BaseView;

public interface RecordContract {
    interface RecordView extends BaseView {
        void showRecorcList(String s);
    }
}
