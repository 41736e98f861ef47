/*
 * Declares the view callbacks that deliver the JG and Jzm VIP status beans to VipListFragment.
 */
package com.teldano.app.ui.me.vip.list;

import com.teldano.app.base.BaseView;
import com.teldano.app.bean.vip.BuyVipBean;

public interface VipListContract {
    interface VipListView extends BaseView {
        void showJgVipStatus(BuyVipBean vipBean);

        void showJzmVipStatus(BuyVipBean vipBean);
    }
}
