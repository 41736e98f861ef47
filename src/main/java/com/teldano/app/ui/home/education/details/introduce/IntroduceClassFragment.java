/*
 * Shows a course's introduction and lets the user collect the course or cancel the collection. The
 * course id comes from the arguments bundle and the user id from shared preferences. loadData asks
 * IntroducePresenter for the course, and the presenter answers through showBookData, which fills
 * the text views and sets the sc flag. A click on the collect icon reads sc to choose between
 * collect and cancelCollect. The presenter's reply then reaches showResut, which flips sc and
 * swaps the icon.
 */
package com.teldano.app.ui.home.education.details.introduce;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teldano.app.R;
import com.teldano.app.base.MVPBaseFragment;
import com.teldano.app.bean.education.BookOne;
import com.teldano.app.status.LoadingCallback;
import com.teldano.app.utils.SharedPrefsManager;
import com.teldano.app.utils.rich.RichText;

import java.util.List;

public class IntroduceClassFragment extends MVPBaseFragment<IntroduceContract.IntroduceView, IntroducePresenter> implements IntroduceContract.IntroduceView {
    @BindView(R.id.className)
    TextView mClassName;
    @BindView(R.id.teacher)
    TextView mTeacher;
    @BindView(R.id.class_hour)
    TextView mClassHour;
    @BindView(R.id.count)
    TextView mCount;
    @BindView(R.id.image_shouCang)
    ImageView mImageShouCang;
    @BindView(R.id.details)
    RichText mDetails;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;
    private String userId;
    private int id;
    /**
     * Collected flag, where only 1 shows the collected icon. It starts at 0, so a click before the
     * course has loaded sends a collect request.
     */
    private int sc = 0;


    @Override
    protected void initParms(Bundle parms) {
        super.initParms(parms);
        if (parms != null) {
            // A missing "id" key leaves id at 0, and that 0 is then sent with every request.
            id = parms.getInt("id", 0);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_introduce;
    }

    @Override
    protected void initView() {
        // With no stored value, the empty string becomes the user id passed to all three presenter
        // calls.
        userId = SharedPrefsManager.getInstance().getStringIn("teldaNo", "PCUserId", "");
        mDetails.setOnImageClickListener(new RichText.OnImageClickListener() {
            @Override
            public void onImageClick(List<String> urlList, int position) {
            }
        });
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        // Registers ll_content with the load-state service, so the mLoadService used in loadData
        // can put the loading view over this area.
        registereLoadSir(ll_content);
    }

    @Override
    public void loadData() {
        mLoadService.showCallback(LoadingCallback.class);
        mPresenter.loadBookData(id, userId);
    }

    @Override
    public void onReload(View v) {
        loadData();
    }

    @Override
    public void showResut(String result) {
        // Only this exact literal counts as collected. collect's reply produces it through
        // substring(2), while cancelCollect's reply does not and falls to the else branch.
        if ("收藏成功".equals(result)) {
            sc = 1;
            mImageShouCang.setImageResource(R.drawable.collection);
        } else {
            sc = 0;
            mImageShouCang.setImageResource(R.drawable.enshrine);
        }
    }

    @Override
    public void showBookData(BookOne bookOne) {
        // A null course leaves the text views, sc and the icon unchanged.
        if (bookOne != null) {
            mClassName.setText(bookOne.getCourseName());
            mTeacher.setText("讲师：" + bookOne.getAuthor());
            mClassHour.setText("课时：" + bookOne.getHours());
            mCount.setText("学习人数：" + bookOne.getStudyCount());
            mDetails.setRichText(bookOne.getIntroduce());
            sc = bookOne.getSc();
            if (sc == 1) {
                mImageShouCang.setImageResource(R.drawable.collection);
            } else {
                mImageShouCang.setImageResource(R.drawable.enshrine);
            }
        }
    }

    @OnClick(R.id.image_shouCang)
    public void onViewClicked() {
        // Only an sc of 0 sends a collect request; any other value sends a cancel.
        if (sc == 0) {
            mPresenter.collect(id, userId);
        } else {
            mPresenter.cancelCollect(id, userId);
        }

    }


}
