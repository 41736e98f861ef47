/*
 * Connects the ExamListFragment3 layout to the fragment's twelve view fields and sends taps on the
 * rl_shouchang area to the fragment's no-argument onViewClicked; unbind undoes both. The
 * constructor must run once before unbind, and unbind throws if called a second time.
 */
package com.teldano.app.ui.home.education.record.shoucang.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldano.app.R;
import com.teldano.app.utils.rich.RichText;

public class ExamListFragment3_ViewBinding implements Unbinder {
  private ExamListFragment3 target;

  /**
   * Held here because the collect area has no fragment field, so unbind needs this reference to
   * detach its listener.
   */
  private View shouChangView;

  /**
   * Each lookup throws at bind time if the id is missing from source or the view is not the
   * field's type, so the layout must keep all of these ids.
   */
  @UiThread
  public ExamListFragment3_ViewBinding(final ExamListFragment3 target, View source) {
    this.target = target;

    target.mQuestionType = Utils.findRequiredViewAsType(source, R.id.questionType, "field 'mQuestionType'", TextView.class);
    target.mQuestionTitle = Utils.findRequiredViewAsType(source, R.id.questionTitle, "field 'mQuestionTitle'", RichText.class);
    target.mQuestionTitle2 = Utils.findRequiredViewAsType(source, R.id.questionTitle2, "field 'mQuestionTitle2'", RichText.class);
    target.mImageShouCang = Utils.findRequiredViewAsType(source, R.id.image_shouCang, "field 'mImageShouCang'", ImageView.class);
    target.mTv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'mTv'", TextView.class);
    target.mYouAnswer = Utils.findRequiredViewAsType(source, R.id.youAnswer, "field 'mYouAnswer'", TextView.class);
    target.mRefAnswer = Utils.findRequiredViewAsType(source, R.id.refAnswer, "field 'mRefAnswer'", RichText.class);
    target.mUserAnswer = Utils.findRequiredViewAsType(source, R.id.userAnswer, "field 'mUserAnswer'", LinearLayout.class);
    target.mTvParsing = Utils.findRequiredViewAsType(source, R.id.tvParsing, "field 'mTvParsing'", RichText.class);
    target.mLlParsing = Utils.findRequiredViewAsType(source, R.id.ll_parsing, "field 'mLlParsing'", LinearLayout.class);
    target.mEtAnswer = Utils.findRequiredViewAsType(source, R.id.etAnswer, "field 'mEtAnswer'", EditText.class);
    target.rlUser = Utils.findRequiredViewAsType(source, R.id.rlUser, "field 'rlUser'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_shouchang, "method 'onViewClicked'");
    shouChangView = view;
    // The clicked view is ignored because the handler takes no arguments; the debouncing base
    // class filters rapid repeat taps before the submit runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  /**
   * Clears the fragment's view fields so the fragment holds no views after its view is gone; a
   * second call finds target null and throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    ExamListFragment3 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mQuestionType = null;
    target.mQuestionTitle = null;
    target.mQuestionTitle2 = null;
    target.mImageShouCang = null;
    target.mTv = null;
    target.mYouAnswer = null;
    target.mRefAnswer = null;
    target.mUserAnswer = null;
    target.mTvParsing = null;
    target.mLlParsing = null;
    target.mEtAnswer = null;
    target.rlUser = null;

    // The listener captures target, so it is cleared before the reference is dropped; otherwise
    // the view would keep the fragment reachable.
    shouChangView.setOnClickListener(null);
    shouChangView = null;
  }
}
