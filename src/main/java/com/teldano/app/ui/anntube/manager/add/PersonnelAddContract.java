/*
 * Declares the view contract for adding personnel, with nothing beyond BaseView.
 */
package com.teldano.app.ui.anntube.manager.add;

import com.teldano.app.base.BaseView;

/**
 * 人员添加contract
 */
public interface PersonnelAddContract {

    interface PersonnelAddView extends BaseView {
    }

}
