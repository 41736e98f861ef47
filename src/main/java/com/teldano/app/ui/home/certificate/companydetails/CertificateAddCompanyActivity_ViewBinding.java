/*
 * Connects the activity's annotated fields and its click handler to the views under a given root.
 * The constructor finds each view by id, stores it on the target and attaches a click listener
 * that forwards to onViewClicked. The clickable views are also kept here so that unbind can detach
 * them. unbind may run only once, after which the target's view fields are null.
 */
package com.teldano.app.ui.home.certificate.companydetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldano.app.R;

public class CertificateAddCompanyActivity_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind; null means the bindings were already cleared.
   */
  private CertificateAddCompanyActivity target;

  private View uploadView;

  private View deleteView;

  private View titleBackView;

  private View kindsView;

  private View starTimeView;

  private View youxiaoqiView;

  private View remindView;

  private View takePhotoView;

  @UiThread
  public CertificateAddCompanyActivity_ViewBinding(final CertificateAddCompanyActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception quoting the field text when the id is missing or the
    // view has another type, so the layout must contain every bound id.
    target.mTvTitleTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_title, "field 'mTvTitleTitle'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", EditText.class);
    target.mTvKinds = Utils.findRequiredViewAsType(source, R.id.tv_kinds, "field 'mTvKinds'", TextView.class);
    target.mTvStarTime = Utils.findRequiredViewAsType(source, R.id.tv_star_time, "field 'mTvStarTime'", TextView.class);
    target.mTvYouxiaoqi = Utils.findRequiredViewAsType(source, R.id.tv_youxiaoqi, "field 'mTvYouxiaoqi'", TextView.class);
    target.mTvRemind = Utils.findRequiredViewAsType(source, R.id.tv_remind, "field 'mTvRemind'", TextView.class);
    target.mImageResult = Utils.findRequiredViewAsType(source, R.id.image_result, "field 'mImageResult'", ImageView.class);
    target.mEtRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'mEtRemark'", EditText.class);
    // upload and delete are both fields and click targets, so the view is found once, cast for the
    // field and kept for the listener.
    view = Utils.findRequiredView(source, R.id.upload, "field 'mUpload' and method 'onViewClicked'");
    target.mUpload = Utils.castView(view, R.id.upload, "field 'mUpload'", TextView.class);
    uploadView = view;
    // DebouncingOnClickListener ignores repeat clicks until it re-enables itself on the main
    // thread, so a quick double tap on upload or delete reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete, "field 'mDelete' and method 'onViewClicked'");
    target.mDelete = Utils.castView(view, R.id.delete, "field 'mDelete'", TextView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    // These rows are only click targets; nothing is written to the activity for them.
    view = Utils.findRequiredView(source, R.id.ll_title_back, "method 'onViewClicked'");
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_kinds, "method 'onViewClicked'");
    kindsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_star_time, "method 'onViewClicked'");
    starTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_youxiaoqi, "method 'onViewClicked'");
    youxiaoqiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_remind, "method 'onViewClicked'");
    remindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_take_photo, "method 'onViewClicked'");
    takePhotoView = view;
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
    CertificateAddCompanyActivity target = this.target;
    // A second call throws instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views, so they are not used after
    // unbinding.
    target.mTvTitleTitle = null;
    target.mTvName = null;
    target.mTvKinds = null;
    target.mTvStarTime = null;
    target.mTvYouxiaoqi = null;
    target.mTvRemind = null;
    target.mImageResult = null;
    target.mEtRemark = null;
    target.mUpload = null;
    target.mDelete = null;
    target.scrollView = null;

    // Removing each listener breaks the link from the views back to the activity before the stored
    // views are released.
    uploadView.setOnClickListener(null);
    uploadView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    kindsView.setOnClickListener(null);
    kindsView = null;
    starTimeView.setOnClickListener(null);
    starTimeView = null;
    youxiaoqiView.setOnClickListener(null);
    youxiaoqiView = null;
    remindView.setOnClickListener(null);
    remindView = null;
    takePhotoView.setOnClickListener(null);
    takePhotoView = null;
  }
}
