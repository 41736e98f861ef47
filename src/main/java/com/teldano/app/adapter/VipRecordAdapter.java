package com.teldano.app.adapter;

import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldano.app.R;
import com.teldano.app.bean.vip.BuyVipListBean;
import com.teldano.app.utils.SharedPrefsManager;
import com.teldano.app.utils.view.CircleImageView;

import java.util.List;

/**
 * Binds each BuyVipListBean to a purchase-record row with type, plan name, pay date, price and pay
 * method. It shows the same cached user avatar, read once in the constructor, on every row.
 */
public class VipRecordAdapter extends BaseQuickAdapter<BuyVipListBean, BaseViewHolder> {
    private String photo = "";
    public VipRecordAdapter(int layoutResId, @Nullable List<BuyVipListBean> data) {
        super(layoutResId, data);
        // Read once here, from the "teldaNo" prefs key "userIcon", so a later change is not
        // seen by this adapter.
        photo = SharedPrefsManager.getInstance().getStringIn("teldaNo", "userIcon", "");
    }

    @Override
    protected void convert(BaseViewHolder helper, BuyVipListBean item) {
        // isJg() picks the type label: true gives the platform VIP text and false gives "简历VIP".
        // The pay method name gets a "支付" suffix.
        helper.setText(R.id.tv_type,item.isJg() ? "示例平台VIP" : "简历VIP")
            .setText(R.id.tv_message,item.getVipName())
            .setText(R.id.tv_buy_time,item.getPayDate())
            .setText(R.id.tv_price,"价格：¥ "+item.getVipPrice())
            .setText(R.id.payType,item.getPayTypeName()+"支付");
        // defaultphoto serves as both placeholder and error image, so a photo that cannot be
        // loaded still shows the default avatar.
        Glide.with(mContext).load(photo).placeholder(R.drawable.defaultphoto).error(R.drawable.defaultphoto).into((CircleImageView) helper.getView(R.id.circeImage));
    }
}
