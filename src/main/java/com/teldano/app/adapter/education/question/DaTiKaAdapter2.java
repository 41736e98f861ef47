/*
 * Renders a list of question groups, each row showing optional score text, a heading and an
 * eight-column grid of numbered questions drawn by a nested ItemDaTiKaAdapter. The type given at
 * construction is passed unchanged to every nested adapter. A tap on a grid cell is forwarded to
 * ItemItemClickListener with both the row position here and the cell position inside that row's
 * grid, so a caller can find one question across groups.
 */
package com.teldano.app.adapter.education.question;

import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldano.app.R;
import com.teldano.app.bean.education.question.DaTiKaBean2;

import java.util.List;

public class DaTiKaAdapter2 extends BaseQuickAdapter<DaTiKaBean2, BaseViewHolder> {

    /**
     * Reassigned on every convert call, so it refers only to the nested adapter of the row bound
     * most recently.
     */
    private ItemDaTiKaAdapter mItemDaTiKaAdapter;

    private ItemItemClickListener mItemItemClickListener;

    /**
     * position is the outer row; selectPosition is the index inside that row's question list.
     */
    public interface ItemItemClickListener {
        void itemItemClick(BaseQuickAdapter adapter, View view, int position, int selectPosition);
    }

    private int type = 0;

    public DaTiKaAdapter2(int layoutResId, @Nullable List<DaTiKaBean2> data) {
        super(layoutResId, data);
    }

    public DaTiKaAdapter2(int layoutResId, @Nullable List<DaTiKaBean2> data, int type) {
        super(layoutResId, data);
        this.type = type;
    }

    public DaTiKaAdapter2(int layoutResId, @Nullable List<DaTiKaBean2> data, int type, ItemItemClickListener itemItemClickListener) {
        super(layoutResId, data);
        this.type = type;
        this.mItemItemClickListener = itemItemClickListener;
    }

    public void setItemItemClickListener(ItemItemClickListener itemItemClickListener) {
        this.mItemItemClickListener = itemItemClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, DaTiKaBean2 item) {
        TextView score = helper.getView(R.id.scoreParsing);
        if (TextUtils.isEmpty(item.getScoreParsing())) {
            score.setVisibility(View.GONE);
        } else {
            score.setVisibility(View.VISIBLE);
            score.setText(item.getScoreParsing());
        }

        TextView kinds = helper.getView(R.id.kinds);
        // The heading shows only when the group has at least one question; a null or empty list
        // hides it, but the grid is still bound.
        if (item.getQuestionData() != null && item.getQuestionData().size() > 0) {
            kinds.setVisibility(View.VISIBLE);
            helper.setText(R.id.kinds, item.getKinds());
        } else {
            kinds.setVisibility(View.GONE);
        }

        mItemDaTiKaAdapter = new ItemDaTiKaAdapter(R.layout.item_datika_layout, item.getQuestionData(), type);

        RecyclerView rc = helper.getView(R.id.radioRecyclerView);
        // Vertical grid of 8 columns: a group of 20 questions fills rows of 8, 8 and 4.
        GridLayoutManager gm = new GridLayoutManager(mContext, 8, LinearLayoutManager.VERTICAL, false);
        rc.setLayoutManager(gm);
        rc.setAdapter(mItemDaTiKaAdapter);

        mItemDaTiKaAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The listener field and helper.getPosition() are both read at click time, so a
                // listener set later through setItemItemClickListener still applies to rows
                // already bound.
                if (mItemItemClickListener != null) {
                    mItemItemClickListener.itemItemClick(adapter, view, helper.getPosition(), position);
                }
            }
        });

    }
}
