/*
 * Declares the two callbacks the details presenter makes on its view: one for loaded details and
 * one for a successful comment post.
 */
package com.teldano.app.ui.home.communication.details;

import com.teldano.app.base.BaseView;
import com.teldano.app.bean.InteractiveDetailsBean;

public interface InteractiveDetailsContract {
    interface View2 extends BaseView{
        void publishSuccess();

        void  showDetailsData(InteractiveDetailsBean mBean);
    }
}
