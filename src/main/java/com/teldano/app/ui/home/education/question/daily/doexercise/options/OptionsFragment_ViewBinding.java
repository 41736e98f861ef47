/*
 * Connects the question fragment's layout to its fields and the collect click. The constructor
 * looks up each required view by id in the given root and stores it in the matching fragment
 * field; Butter Knife throws if an id is missing or has the wrong type. The collect area is kept
 * in a field of its own so that unbind can remove its listener. Its debouncing listener calls the
 * fragment's no-argument onViewClicked, because the fragment has a single click target and needs
 * no view to branch on. unbind clears the fragment's fields and the listener, and throws if called
 * a second time.
 */
package com.teldano.app.ui.home.education.question.daily.doexercise.options;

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

public class OptionsFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses it to detect a repeated call.
   */
  private OptionsFragment target;

  /**
   * Only held so unbind can detach the listener; the fragment keeps no field for this view.
   */
  private View viewShouChang;

  @UiThread
  public OptionsFragment_ViewBinding(final OptionsFragment target, View source) {
    this.target = target;

    View view;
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
    viewShouChang = view;
    // The debouncing listener drops a second tap that arrives before the main thread runs again,
    // so a double tap sends one collect request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OptionsFragment target = this.target;
    // Clearing the target first makes a second unbind fail before any field is touched.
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

    // The listener captures the fragment, so it is removed to let the fragment be collected after
    // its views are gone.
    viewShouChang.setOnClickListener(null);
    viewShouChang = null;
  }
}
