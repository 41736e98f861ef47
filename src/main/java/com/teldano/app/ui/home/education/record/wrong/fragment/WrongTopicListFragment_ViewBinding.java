/*
 * Binds the fragment's annotated view fields and its favourite-area click for Butter Knife, and
 * releases them again. The constructor looks up each view by id in the inflated layout, casting it
 * to the field's type, and routes clicks on the favourite area to onViewClicked. unbind nulls
 * every bound field and detaches that listener, so the fragment holds no views once its own view
 * is gone.
 */
package com.teldano.app.ui.home.education.record.wrong.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldano.app.R;
import com.teldano.app.utils.rich.RichText;

public class WrongTopicListFragment_ViewBinding implements Unbinder {
  private WrongTopicListFragment target;

  /**
   * Kept only so unbind can detach the click listener.
   */
  private View shouChangView;

  @UiThread
  public WrongTopicListFragment_ViewBinding(final WrongTopicListFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup throws with the field name when the id is missing or its view has another
    // type, so layout changes must keep these ids and view classes.
    target.mQuestionType = Utils.findRequiredViewAsType(source, R.id.questionType, "field 'mQuestionType'", TextView.class);
    target.mQuestionTitle = Utils.findRequiredViewAsType(source, R.id.questionTitle, "field 'mQuestionTitle'", RichText.class);
    target.mQuestionRecyclerView = Utils.findRequiredViewAsType(source, R.id.questionRecyclerView, "field 'mQuestionRecyclerView'", RecyclerView.class);
    target.mImageShouCang = Utils.findRequiredViewAsType(source, R.id.image_shouCang, "field 'mImageShouCang'", ImageView.class);
    target.mTv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'mTv'", TextView.class);
    target.mYouAnswer = Utils.findRequiredViewAsType(source, R.id.youAnswer, "field 'mYouAnswer'", TextView.class);
    target.mRefAnswer = Utils.findRequiredViewAsType(source, R.id.refAnswer, "field 'mRefAnswer'", RichText.class);
    target.mUserAnswer = Utils.findRequiredViewAsType(source, R.id.userAnswer, "field 'mUserAnswer'", LinearLayout.class);
    target.mTvParsing = Utils.findRequiredViewAsType(source, R.id.tvParsing, "field 'mTvParsing'", RichText.class);
    target.mLlParsing = Utils.findRequiredViewAsType(source, R.id.ll_parsing, "field 'mLlParsing'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_shouchang, "method 'onViewClicked'");
    shouChangView = view;
    // The debouncing listener ignores repeat clicks until the main thread has run again, so a fast
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WrongTopicListFragment target = this.target;
    // target doubles as the bound flag: a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mQuestionType = null;
    target.mQuestionTitle = null;
    target.mQuestionRecyclerView = null;
    target.mImageShouCang = null;
    target.mTv = null;
    target.mYouAnswer = null;
    target.mRefAnswer = null;
    target.mUserAnswer = null;
    target.mTvParsing = null;
    target.mLlParsing = null;

    shouChangView.setOnClickListener(null);
    shouChangView = null;
  }
}
