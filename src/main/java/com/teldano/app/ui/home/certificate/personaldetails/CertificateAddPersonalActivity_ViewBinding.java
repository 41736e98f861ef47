/*
 * Connects CertificateAddPersonalActivity's layout to its fields and click handler with
 * ButterKnife. The constructor looks up each view by id, stores it in the activity's field, and
 * wires each clickable view to onViewClicked through a debouncing listener. The clickable views
 * are also kept here so unbind can detach their listeners. unbind then clears every field on the
 * activity and on this object, and it can run only once.
 */
package com.teldano.app.ui.home.certificate.personaldetails;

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

public class CertificateAddPersonalActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as cleared and makes a second unbind
   * throw.
   */
  private CertificateAddPersonalActivity target;
  /**
   * The clickable views are kept only so unbind can remove their listeners; the row containers are
   * not fields on the activity.
   */
  private View viewDelete, viewUpload, viewTitleBack, viewKinds, viewZhuanye, viewSex, viewYouxiaoqi, viewRemind,
          viewTakePhoto;

  @UiThread
  public CertificateAddPersonalActivity_ViewBinding(final CertificateAddPersonalActivity target, View source){
    // findRequiredViewAsType throws with the quoted field description if the id is missing from
    // the layout or the view has a different type, so a layout change that breaks a binding shows
    // up when the screen opens.
    this.target=target;target.mTvTitleTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_title, "field 'mTvTitleTitle'", TextView.class);
    target.mTvKinds = Utils.findRequiredViewAsType(source, R.id.tv_kinds, "field 'mTvKinds'", TextView.class);
    target.mTvZhuanye = Utils.findRequiredViewAsType(source, R.id.tv_zhuanye, "field 'mTvZhuanye'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", EditText.class);
    target.mTvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'mTvSex'", TextView.class);
    target.mTvYouxiaoqi = Utils.findRequiredViewAsType(source, R.id.tv_youxiaoqi, "field 'mTvYouxiaoqi'", TextView.class);
    target.mTvRemind = Utils.findRequiredViewAsType(source, R.id.tv_remind, "field 'mTvRemind'", TextView.class);
    target.mImageResult = Utils.findRequiredViewAsType(source, R.id.image_result, "field 'mImageResult'", ImageView.class)
            ;
    target.mEtRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'mEtRemark'", EditText.class);
    // The delete view is both a field and a click target, so it is first found as a plain View for
    // the listener and then cast for the field.
    View deleteButton = Utils.findRequiredView(source, R.id.delete, "field 'mDelete' and method 'onViewClicked'");
    target.mDelete = Utils.castView(deleteButton, R.id.delete, "field 'mDelete'", TextView.class);
    this.viewDelete = deleteButton;
    // DebouncingOnClickListener ignores a second tap that comes in right after the first, so one
    // quick double tap calls onViewClicked only once.
    deleteButton.setOnClickListener(
            new DebouncingOnClickListener() {
              @Override
              public void doClick(View clickedView){
                target.onViewClicked(clickedView);
              }
            }
    );
    View uploadButton = Utils.findRequiredView(source, R.id.upload, "field 'mUpload' and method 'onViewClicked'");
    target.mUpload = Utils.castView(uploadButton, R.id.upload, "field 'mUpload'", TextView.class);
    this.viewUpload = uploadButton;
    uploadButton.setOnClickListener(
            new DebouncingOnClickListener() {
              @Override
              public void doClick(View clickedView){
                target.onViewClicked(clickedView);
              }
            }
    );
    target.scrollContent = Utils.findRequiredViewAsType(source, R.id.scrollContent, "field 'scrollContent'", ScrollView.class)
            ;
    // The title-back, category, specialty, gender, date and photo rows are only click targets;
    // each is found as a plain View and sends its clicks to the same onViewClicked, which tells
    // them apart by view id.
    this.viewTitleBack = Utils.findRequiredView(source, R.id.ll_title_back, "method 'onViewClicked'");
    viewTitleBack.setOnClickListener(
            new DebouncingOnClickListener() {
              @Override
              public void doClick(View clickedView){
                target.onViewClicked(clickedView);
              }
            }
    );
    this.viewKinds = Utils.findRequiredView(source, R.id.ll_kinds, "method 'onViewClicked'");
    viewKinds.setOnClickListener(
            new DebouncingOnClickListener() {
              @Override
              public void doClick(View clickedView){
                target.onViewClicked(clickedView);
              }
            }
    );
    this.viewZhuanye = Utils.findRequiredView(source, R.id.ll_zhuanye, "method 'onViewClicked'");
    viewZhuanye.setOnClickListener(
            new DebouncingOnClickListener() {
              @Override
              public void doClick(View clickedView){
                target.onViewClicked(clickedView);
              }
            }
    );
    this.viewSex = Utils.findRequiredView(source, R.id.ll_sex, "method 'onViewClicked'");
    viewSex.setOnClickListener(
            new DebouncingOnClickListener() {
              @Override
              public void doClick(View clickedView){
                target.onViewClicked(clickedView);
              }
            }
    );
    this.viewYouxiaoqi = Utils.findRequiredView(source, R.id.ll_youxiaoqi, "method 'onViewClicked'");
    viewYouxiaoqi.setOnClickListener(
            new DebouncingOnClickListener() {
              @Override
              public void doClick(View clickedView){
                target.onViewClicked(clickedView);
              }
            }
    );
    this.viewRemind = Utils.findRequiredView(source, R.id.ll_remind, "method 'onViewClicked'");
    viewRemind.setOnClickListener(
            new DebouncingOnClickListener() {
              @Override
              public void doClick(View clickedView){
                target.onViewClicked(clickedView);
              }
            }
    );
    this.viewTakePhoto = Utils.findRequiredView(source, R.id.image_take_photo, "method 'onViewClicked'");
    viewTakePhoto.setOnClickListener(
            new DebouncingOnClickListener() {
              @Override
              public void doClick(View clickedView){
                target.onViewClicked(clickedView);
              }
            }
    );
  }

  @Override
  @CallSuper
  public void unbind() {
    CertificateAddPersonalActivity target = this.target;
    // The target is read and cleared before anything else, so a second call always reaches the
    // IllegalStateException.
    if (target==null)throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitleTitle = null;
    target.mTvKinds = null;
    target.mTvZhuanye = null;
    target.mTvName = null;
    target.mTvSex = null;
    target.mTvYouxiaoqi = null;
    target.mTvRemind = null;
    target.mImageResult = null;
    target.mEtRemark = null;
    target.mDelete = null;
    target.mUpload = null;
    target.scrollContent = null;

    // Each listener is removed before the view reference is dropped, so a view that outlives the
    // binding no longer holds the activity through its listener.
    viewDelete.setOnClickListener(null);
    viewDelete = null;
    viewUpload.setOnClickListener(null);
    viewUpload = null;
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewKinds.setOnClickListener(null);
    viewKinds = null;
    viewZhuanye.setOnClickListener(null);
    viewZhuanye = null;
    viewSex.setOnClickListener(null);
    viewSex = null;
    viewYouxiaoqi.setOnClickListener(null);
    viewYouxiaoqi = null;
    viewRemind.setOnClickListener(null);
    viewRemind = null;
    viewTakePhoto.setOnClickListener(null);
    viewTakePhoto = null;
  }
}
