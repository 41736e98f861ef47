/*
 * Renders a two-level course directory in one list: chapter rows of type 0, which expand and
 * collapse, and section rows of type 1 beneath them. The constructor maps each type to its layout.
 * convert then casts each item to the bean that matches the holder's view type, so the data must
 * carry VideoChaptersBean for type 0 and VideoSectionsBean for type 1. A chapter tap calls the
 * base adapter's expand or collapse at the current position, which inserts or removes that
 * chapter's section rows. Taps on a section's handout label go to the adapter's child click
 * listener.
 */
package com.teldano.app.adapter.education.details;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.teldano.app.R;
import com.teldano.app.bean.education.details.ClassDetailsBean;

import java.util.List;

//子类的appter
public class DirectoryItemAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * View type for chapter rows; an item must report it from getItemType to get the chapter
     * layout.
     */
    public static final int TYPE_LEVEL_0 = 0;
    /**
     * View type for section rows nested under a chapter.
     */
    public static final int TYPE_LEVEL_1 = 1;



    /**
     * The base adapter keeps this list as the shown data, so expand and collapse change it in
     * place.
     */
    public DirectoryItemAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_LEVEL_0, R.layout.item_directory_layout);
        addItemType(TYPE_LEVEL_1, R.layout.item_item_directory_layout);

    }

    /**
     * Binds one row by its view type; any other type falls through the switch and leaves the row
     * unbound.
     */
    @Override
    protected void convert(final BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case TYPE_LEVEL_0:
                final ClassDetailsBean.VideoChaptersBean chaptersBean = (ClassDetailsBean.VideoChaptersBean) item;
                final ImageView jiantou = helper.getView(R.id.jiantou);
                // The arrow is set from the stored expanded flag on every bind, because a recycled
                // view keeps whatever icon it last showed.
                jiantou.setImageResource(chaptersBean.isExpanded() ? R.drawable.shangjiantou : R.drawable.xiajiantou);

                helper.setText(R.id.itemDirectory, chaptersBean.getChapterName());
                // The listener is set again on every bind so it captures this row's bean and
                // holder.
                helper.itemView.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View v) {

                        // The position is read at click time, not bind time, because opening an
                        // earlier chapter shifts rows; a chapter bound at 3 moves to 6 once the
                        // chapter above it opens three sections.
                        int pos = helper.getAdapterPosition();
                        if (chaptersBean.isExpanded()) {
                            collapse(pos);
                            // The arrow is swapped here so it matches the new state without
                            // waiting for a rebind.
                            jiantou.setImageResource(R.drawable.xiajiantou);
                        } else {
                            expand(pos);
                            jiantou.setImageResource(R.drawable.shangjiantou);
                        }


                    }
                });
                break;
            case TYPE_LEVEL_1:
                // A selected section turns its name blue and shows the play icon; otherwise the
                // icon is INVISIBLE, not GONE, so it keeps its space and the names stay aligned.
                final ClassDetailsBean.VideoChaptersBean.VideoSectionsBean videoSectionsBean = (ClassDetailsBean.VideoChaptersBean.VideoSectionsBean) item;
                TextView videoName = helper.getView(R.id.videoName);
                ImageView videoImage = helper.getView(R.id.video);


                if (videoSectionsBean.isSelect()) {
                    videoName.setTextColor(mContext.getResources().getColor(R.color.imp_blue));
                    videoImage.setVisibility(View.VISIBLE);
                } else {
                    videoImage.setVisibility(View.INVISIBLE);
                    videoName.setTextColor(mContext.getResources().getColor(R.color.textGray));
                }
                helper.setText(R.id.videoName, videoSectionsBean.getVideoName());

                //开始时间默认隐藏
                TextView startTimeView = helper.getView(R.id.startTime);
                // Reset to GONE first, since a recycled row may still show the trial label from an
                // earlier item.
                startTimeView.setVisibility(View.GONE);

                //根据IsSK判断视频是否可以试听
                if (videoSectionsBean.getIsSk() == 1) {
                    startTimeView.setVisibility(View.VISIBLE);
                    startTimeView.setText("可试听");
                    helper.setText(R.id.startTime, "可试听");
                    helper.setText(R.id.jiangYi, "讲义");
                    helper.setTextColor(R.id.startTime, mContext.getResources().getColor(R.color.red));
                } else {
                    startTimeView.setText("");
                    helper.setText(R.id.jiangYi, "讲义");
                    helper.setTextColor(R.id.startTime, mContext.getResources().getColor(R.color.red));
                    helper.setTextColor(R.id.jiangYi, mContext.getResources().getColor(R.color.imp_blue));
                }

                TextView jiangyi = helper.getView(R.id.jiangYi);
                // The handout label is grey on the plain background when the data url is null or
                // empty, and blue otherwise; this runs after the isSk branch, so its colour wins.
                if (TextUtils.isEmpty(videoSectionsBean.getDataurl())) {
                    jiangyi.setTextColor(mContext.getResources().getColor(R.color.textGray));
                    jiangyi.setBackground(mContext.getResources().getDrawable(R.drawable.round_commication_tile_shape));
                } else {
                    jiangyi.setTextColor(mContext.getResources().getColor(R.color.imp_blue));
                    jiangyi.setBackground(mContext.getResources().getDrawable(R.drawable.round_wode_regist_login_button4));
                }

                // The handout label's clicks go to the adapter's child click listener, with the
                // row position.
                helper.addOnClickListener(R.id.jiangYi);

                break;
        }
    }
}
