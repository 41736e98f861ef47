/*
 * Declares the two view callbacks through which the VIP record presenter hands back its two lists
 * of purchase records.
 */
package com.teldano.app.ui.me.vip.record;

import com.teldano.app.base.BaseView;
import com.teldano.app.bean.vip.BuyVipListBean;

import java.util.List;

public interface VipRecordContract {
    interface VipRecordView extends BaseView {

        void showBuyVipList(List<BuyVipListBean> bean);

        void showBuyJzmVipList(List<BuyVipListBean> bean);

    }


}
