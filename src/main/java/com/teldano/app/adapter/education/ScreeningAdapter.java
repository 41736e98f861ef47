/*
 * Renders each screening group as a row that holds its own horizontal list of subjects. Taps on
 * those inner items are passed to the listener given at construction, together with the outer row
 * position and the inner item position.
 */
package com.teldano.app.adapter.education;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldano.app.R;
import com.teldano.app.adapter.education.more.SubjectsAdapter;
import com.teldano.app.bean.education.ScreeningBean;

import java.util.List;

public class ScreeningAdapter extends BaseQuickAdapter<ScreeningBean, BaseViewHolder> {
    /**
     * Optional callback; if it is null, taps on inner items are ignored.
     */
    private SubItemOnClickListener mSubItemOnClickListener;
    public ScreeningAdapter(int layoutResId, @Nullable List<ScreeningBean> data,SubItemOnClickListener listener) {
        super(layoutResId, data);
        mSubItemOnClickListener=listener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, ScreeningBean item) {
        // A new inner adapter and horizontal layout manager are built on every bind from this
        // row's sublist, so a reused row never shows the previous group's subjects. The
        // over-scroll glow is also turned off.
        final SubjectsAdapter subjectsAdapter = new SubjectsAdapter(R.layout.item_subjects_layout,item.getMList());
        RecyclerView subItem = helper.getView(R.id.typeRecyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        subItem.setLayoutManager(layoutManager);
        subItem.setAdapter(subjectsAdapter);
        subItem.setOverScrollMode(View.OVER_SCROLL_NEVER);

        subjectsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int subItemPosition) {
                // The listener check runs at tap time, so a null listener passed to the
                // constructor simply drops the event.
                if (mSubItemOnClickListener!=null){
                    // helper.getPosition() is read when the tap happens, not when the row was
                    // bound. The outer index reported is therefore the row's position at tap time,
                    // paired with the inner item's position.
                    mSubItemOnClickListener.itemItemClick(adapter,view,helper.getPosition(),subItemPosition);
                }
            }
        });
    }

    /**
     * Receives taps on nested items: pos is the outer row position and sub_pos the position inside
     * that row's subject list.
     */
    public interface  SubItemOnClickListener{
        /**
         * 自定义子item点击事件
         */
        void itemItemClick(BaseQuickAdapter adapter, View view, int pos, int sub_pos);
    }
}
