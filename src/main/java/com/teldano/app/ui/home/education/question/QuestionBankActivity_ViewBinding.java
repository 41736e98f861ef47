/*
 * Connects QuestionBankActivity to its layout. The constructor looks up each annotated view in the
 * source view and stores it in the activity's fields. It then attaches one click listener per
 * clickable view, and each listener forwards to onViewClicked, which switches on the view id. The
 * clickable views are also kept in this object's own fields, so unbind can detach their listeners
 * and drop every reference. unbind may run only once per binding; a second call throws.
 */
package com.teldano.app.ui.home.education.question;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldano.app.R;

public class QuestionBankActivity_ViewBinding implements Unbinder {
  /**
   * unbind clears this first, and a null value marks the binding as already released.
   */
  private QuestionBankActivity target;

  /**
   * Held only so unbind can remove the listener, because the activity keeps no field for these
   * clickable views.
   */
  private View viewTitleBack;

  private View viewShiTiShouCang;

  private View viewCuoTiBen;

  private View viewZuoTiJiLu;

  private View viewSuiJiLianXi;

  private View viewZhangJieLianXi;

  private View viewMeiRiYiLian;

  private View viewLiNianZhenTi;

  private View viewMoNiShiJuan;

  private View viewRightImg;

  /**
   * Must run on the main thread. Each lookup throws if its id is missing from source, and the
   * description string names the field or method involved. So a layout missing any of the six text
   * views or ten clickable ids cannot be bound.
   */
  @UiThread
  public QuestionBankActivity_ViewBinding(final QuestionBankActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType also checks the view's class, so a tv_title_title that is not a
    // TextView fails here and not at first use.
    target.mTvTitleTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_title, "field 'mTvTitleTitle'", TextView.class);
    target.mTvComplete = Utils.findRequiredViewAsType(source, R.id.tvComplete, "field 'mTvComplete'", TextView.class);
    target.mTvCorrect = Utils.findRequiredViewAsType(source, R.id.tvCorrect, "field 'mTvCorrect'", TextView.class);
    target.mMryl = Utils.findRequiredViewAsType(source, R.id.mryl, "field 'mMryl'", TextView.class);
    target.mLnzt = Utils.findRequiredViewAsType(source, R.id.lnzt, "field 'mLnzt'", TextView.class);
    target.mMnsj = Utils.findRequiredViewAsType(source, R.id.mnsj, "field 'mMnsj'", TextView.class);
    // These views get only a listener and no activity field, so the plain lookup without a cast is
    // enough.
    view = Utils.findRequiredView(source, R.id.ll_title_back, "method 'onViewClicked'");
    viewTitleBack = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click's re-enable
    // has run on the main thread. As a result, a quick double tap opens one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passing v lets onViewClicked tell the views apart by id, so all ten listeners share one
        // handler.
        target.onViewClicked(v);
      }
    });
    // The local view is overwritten by each lookup; the field copy made right after it is what
    // keeps each reference for unbind.
    view = Utils.findRequiredView(source, R.id.ll_ShiTiShouCang, "method 'onViewClicked'");
    viewShiTiShouCang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cuoTiBen, "method 'onViewClicked'");
    viewCuoTiBen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zuoTiJiLu, "method 'onViewClicked'");
    viewZuoTiJiLu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_SuiJiLianXi, "method 'onViewClicked'");
    viewSuiJiLianXi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zhangJieLianXi, "method 'onViewClicked'");
    viewZhangJieLianXi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_meiRiYiLian, "method 'onViewClicked'");
    viewMeiRiYiLian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_LiNianZhenTi, "method 'onViewClicked'");
    viewLiNianZhenTi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_moNiShiJuan, "method 'onViewClicked'");
    viewMoNiShiJuan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_img, "method 'onViewClicked'");
    viewRightImg = view;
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
    // Copying to a local lets the activity's fields still be cleared after this.target is nulled.
    QuestionBankActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the rest, so the binding counts as released from this point on.
    this.target = null;

    // Afterward the activity no longer references views of the layout it was bound to.
    target.mTvTitleTitle = null;
    target.mTvComplete = null;
    target.mTvCorrect = null;
    target.mMryl = null;
    target.mLnzt = null;
    target.mMnsj = null;

    // Each listener reaches the activity through target, so it is detached before the field is
    // dropped; this breaks the link from view to activity.
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewShiTiShouCang.setOnClickListener(null);
    viewShiTiShouCang = null;
    viewCuoTiBen.setOnClickListener(null);
    viewCuoTiBen = null;
    viewZuoTiJiLu.setOnClickListener(null);
    viewZuoTiJiLu = null;
    viewSuiJiLianXi.setOnClickListener(null);
    viewSuiJiLianXi = null;
    viewZhangJieLianXi.setOnClickListener(null);
    viewZhangJieLianXi = null;
    viewMeiRiYiLian.setOnClickListener(null);
    viewMeiRiYiLian = null;
    viewLiNianZhenTi.setOnClickListener(null);
    viewLiNianZhenTi = null;
    viewMoNiShiJuan.setOnClickListener(null);
    viewMoNiShiJuan = null;
    viewRightImg.setOnClickListener(null);
    viewRightImg = null;
  }
}
