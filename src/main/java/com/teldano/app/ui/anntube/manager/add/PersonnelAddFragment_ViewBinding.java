/*
 * Binds PersonnelAddFragment's eight input and display views from the inflated root and routes
 * clicks on five views to its onViewClicked. Each clicked view is kept in a field so unbind can
 * later remove its listener. unbind then clears the fragment's view fields and those references,
 * and it can run only once per binding.
 */
package com.teldano.app.ui.anntube.manager.add;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldano.app.R;
import com.teldano.app.utils.view.CircleImageView;

public class PersonnelAddFragment_ViewBinding implements Unbinder {
  private PersonnelAddFragment target;

  /**
   * Views that hold click listeners, kept only so unbind can detach them.
   */
  private View viewPhoto;

  private View viewSex;

  private View viewSchooling;

  private View viewBrithday;

  private View viewAdd;

  @UiThread
  public PersonnelAddFragment_ViewBinding(final PersonnelAddFragment target, View source) {
    this.target = target;

    View view;
    // The photo view is both a bound field and a click target, so it is looked up once, cast to
    // CircleImageView and given a listener.
    view = Utils.findRequiredView(source, R.id.photo, "field 'mPhotoImage' and method 'onViewClicked'");
    target.mPhotoImage = Utils.castView(view, R.id.photo, "field 'mPhotoImage'", CircleImageView.class);
    viewPhoto = view;
    // The debouncing listener drops rapid repeated taps before they reach onViewClicked, which
    // then switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Each lookup throws with the quoted field name if the id is missing or the view has another
    // type.
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", EditText.class);
    target.mSex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'mSex'", TextView.class);
    target.mBrithday = Utils.findRequiredViewAsType(source, R.id.brithday, "field 'mBrithday'", TextView.class);
    target.mIdCard = Utils.findRequiredViewAsType(source, R.id.idCard, "field 'mIdCard'", EditText.class);
    target.mSchooling = Utils.findRequiredViewAsType(source, R.id.schooling, "field 'mSchooling'", TextView.class);
    target.mTelPhone = Utils.findRequiredViewAsType(source, R.id.telPhone, "field 'mTelPhone'", EditText.class);
    target.mEmail = Utils.findRequiredViewAsType(source, R.id.email, "field 'mEmail'", EditText.class);
    // The row containers are click targets only; the text views inside them are bound separately
    // above.
    view = Utils.findRequiredView(source, R.id.rl_sex, "method 'onViewClicked'");
    viewSex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_brithday, "method 'onViewClicked'");
    viewBrithday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_schooling, "method 'onViewClicked'");
    viewSchooling = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add, "method 'onViewClicked'");
    viewAdd = view;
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
    PersonnelAddFragment target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields stops the fragment from holding views after unbinding.
    target.mPhotoImage = null;
    target.mName = null;
    target.mSex = null;
    target.mBrithday = null;
    target.mIdCard = null;
    target.mSchooling = null;
    target.mTelPhone = null;
    target.mEmail = null;

    // Removing the listeners stops these views from calling back into the fragment.
    viewPhoto.setOnClickListener(null);
    viewPhoto = null;
    viewSex.setOnClickListener(null);
    viewSex = null;
    viewBrithday.setOnClickListener(null);
    viewBrithday = null;
    viewSchooling.setOnClickListener(null);
    viewSchooling = null;
    viewAdd.setOnClickListener(null);
    viewAdd = null;
  }
}
