/*
 * Declares the callbacks a VIP purchase screen implements so a presenter can hand it fetched plan
 * lists, payment order data, payment results and membership status.
 */
package com.teldano.app.ui.vip;

import com.teldano.app.base.BaseView;
import com.teldano.app.bean.VipInfo;
import com.teldano.app.bean.WxVipBean;
import com.teldano.app.bean.vip.BuyVipBean;
import com.teldano.app.bean.vip.JgVipOrder;
import com.teldano.app.bean.vip.VipListBean;

import java.util.List;

public interface BuyVipContract {
    /**
     * Every method receives one reply object exactly as the presenter got it from its network
     * call.
     */
    interface BuyVipView extends BaseView {
        void showVipList(List<VipListBean> unused);

        void showBuyJgVipData(String bean);

        void showAliPay(String bean);

        void showWxResult(WxVipBean unused);

        void showCheckVipReseult(VipInfo reseult);

        void showJgOrderInfo(JgVipOrder data);

        void showAliPayResult(String data);

        void showJgVipStatus(BuyVipBean buy);
    }
}
