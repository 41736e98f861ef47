/*
 * Binds the details screen's eleven views to the activity fields and connects the back and start
 * buttons to onViewClicked; unbind clears the fields and both listeners.
 */
package com.teldano.app.ui.home.education.question.exam.deatils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldano.app.R;

public class ExamDetailsActivity_ViewBinding implements Unbinder {
  private ExamDetailsActivity target;

  /**
   * Both clickable views are kept so unbind can detach their listeners.
   */
  private View viewStartExercise;

  private View viewTitleBack;

  @UiThread
  public ExamDetailsActivity_ViewBinding(final ExamDetailsActivity target, View source) {
    this.target = target;

    // Reused for each clickable view in turn; its value is copied into the matching field before
    // being reassigned.
    View view;
    // findRequiredViewAsType throws if the layout lacks the id or the view has another type, so a
    // layout change surfaces here at bind time.
    target.mTvTitleTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_title, "field 'mTvTitleTitle'", TextView.class);
    target.mPaperKinds = Utils.findRequiredViewAsType(source, R.id.paper_kinds, "field 'mPaperKinds'", TextView.class);
    target.mPaperTime = Utils.findRequiredViewAsType(source, R.id.paper_time, "field 'mPaperTime'", TextView.class);
    target.mPaperProject = Utils.findRequiredViewAsType(source, R.id.paper_project, "field 'mPaperProject'", TextView.class);
    target.mPaperKemu = Utils.findRequiredViewAsType(source, R.id.paper_kemu, "field 'mPaperKemu'", TextView.class);
    target.mPaperTiliang = Utils.findRequiredViewAsType(source, R.id.paper_tiliang, "field 'mPaperTiliang'", TextView.class);
    target.mPaperTotal = Utils.findRequiredViewAsType(source, R.id.paper_total, "field 'mPaperTotal'", TextView.class);
    target.mPaperLength = Utils.findRequiredViewAsType(source, R.id.paper_length, "field 'mPaperLength'", TextView.class);
    target.mIntroduce = Utils.findRequiredViewAsType(source, R.id.introduce, "field 'mIntroduce'", TextView.class);
    target.mNum = Utils.findRequiredViewAsType(source, R.id.num, "field 'mNum'", TextView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.ll_title_back, "method 'onViewClicked'");
    viewTitleBack = view;
    // Both listeners call the same onViewClicked with the clicked view, and the activity tells the
    // buttons apart by view.getId(). The debouncing base ignores a repeated click arriving in
    // quick succession, so the exercise screen is not opened twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.startExercise, "method 'onViewClicked'");
    viewStartExercise = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamDetailsActivity target = this.target;
    // target doubles as the bound flag: it is cleared on the first call, which makes a second call
    // throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitleTitle = null;
    target.mPaperKinds = null;
    target.mPaperTime = null;
    target.mPaperProject = null;
    target.mPaperKemu = null;
    target.mPaperTiliang = null;
    target.mPaperTotal = null;
    target.mPaperLength = null;
    target.mIntroduce = null;
    target.mNum = null;
    target.mScrollView = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the released activity.
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewStartExercise.setOnClickListener(null);
    viewStartExercise = null;
  }
}
