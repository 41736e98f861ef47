/*
 * Binds PlayViewActivity's view fields to the inflated layout and sends clicks on six views to a
 * single onViewClicked(View) method. That method receives the clicked view and must tell the six
 * apart by it. Each clickable view is also kept in a private field so unbind can detach its
 * listener. unbind clears every bound field and listener, and may run only once per binding.
 */
package com.teldano.app.ui.home.education.details.play;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.teldano.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PlayViewActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so it also marks whether the bindings have already been cleared.
   */
  private PlayViewActivity target;

  /**
   * Clickable views held only so unbind can remove their listeners once the activity's fields have
   * been nulled.
   */
  private View controlImageView;

  private View audioView;

  private View audioBackView;

  private View backLinView;

  private View playerNextView;

  private View changeAudioView;

  @UiThread
  public PlayViewActivity_ViewBinding(final PlayViewActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from source or the view has another type,
    // naming the field in the message, so every id here must exist in the activity's layout.
    target.mAliPlayerView = Utils.findRequiredViewAsType(source, R.id.aliPlayerView, "field 'mAliPlayerView'", AliyunVodPlayerView.class);
    target.mLinearAliYun = Utils.findRequiredViewAsType(source, R.id.linearAliYun, "field 'mLinearAliYun'", LinearLayout.class);
    // The lookup is split into find and cast so the untyped view can be saved for listener removal
    // while the field gets the typed view.
    view = Utils.findRequiredView(source, R.id.controlImage, "field 'mControlImage' and method 'onViewClicked'");
    target.mControlImage = Utils.castView(view, R.id.controlImage, "field 'mControlImage'", ImageView.class);
    controlImageView = view;
    // Debouncing drops a click that arrives before the previous one is handled, so quick repeat
    // taps do not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", TextView.class);
    target.mTotalProgress = Utils.findRequiredViewAsType(source, R.id.totalProgress, "field 'mTotalProgress'", TextView.class);
    target.mSeekLight = Utils.findRequiredViewAsType(source, R.id.seek_light, "field 'mSeekLight'", SeekBar.class);
    // The audio container is both a bound field and a click target, routed to the same handler as
    // the other five.
    view = Utils.findRequiredView(source, R.id.audio, "field 'mAudio' and method 'onViewClicked'");
    target.mAudio = Utils.castView(view, R.id.audio, "field 'mAudio'", RelativeLayout.class);
    audioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The audio back area follows the same pattern: typed field, saved view, shared handler.
    view = Utils.findRequiredView(source, R.id.audioBack, "field 'mAudioBack' and method 'onViewClicked'");
    target.mAudioBack = Utils.castView(view, R.id.audioBack, "field 'mAudioBack'", LinearLayout.class);
    audioBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mDialogAudio = Utils.findRequiredViewAsType(source, R.id.dialogAudio, "field 'mDialogAudio'", ConstraintLayout.class);
    target.mTitleBackImg = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'mTitleBackImg'", ImageView.class);
    // The back area is clickable, while the title image bound just above it has no listener of its
    // own.
    view = Utils.findRequiredView(source, R.id.backLin, "field 'mBackLin' and method 'onViewClicked'");
    target.mBackLin = Utils.castView(view, R.id.backLin, "field 'mBackLin'", LinearLayout.class);
    backLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'mSmartLayout'", SmartRefreshLayout.class);
    // Clicks on the next button also reach onViewClicked, with this view as the argument.
    view = Utils.findRequiredView(source, R.id.alivc_player_next, "field 'alivc_player_next' and method 'onViewClicked'");
    target.alivc_player_next = Utils.castView(view, R.id.alivc_player_next, "field 'alivc_player_next'", ImageView.class);
    playerNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
    // changeAudio has a click handler but no field in the activity, so this private reference is
    // the only hold on it.
    view = Utils.findRequiredView(source, R.id.changeAudio, "method 'onViewClicked'");
    changeAudioView = view;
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
    PlayViewActivity target = this.target;
    // A second call to unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the activity no longer references the layout's views after
    // unbinding.
    target.mAliPlayerView = null;
    target.mLinearAliYun = null;
    target.mControlImage = null;
    target.mProgress = null;
    target.mTotalProgress = null;
    target.mSeekLight = null;
    target.mAudio = null;
    target.mAudioBack = null;
    target.mDialogAudio = null;
    target.mTitleBackImg = null;
    target.mBackLin = null;
    target.mRecyclerView = null;
    target.mSmartLayout = null;
    target.alivc_player_next = null;
    target.content = null;

    // Listeners are removed through the saved views because the activity fields no longer point to
    // them. This relies on the constructor having set all six saved views.
    controlImageView.setOnClickListener(null);
    controlImageView = null;
    audioView.setOnClickListener(null);
    audioView = null;
    audioBackView.setOnClickListener(null);
    audioBackView = null;
    backLinView.setOnClickListener(null);
    backLinView = null;
    playerNextView.setOnClickListener(null);
    playerNextView = null;
    changeAudioView.setOnClickListener(null);
    changeAudioView = null;
  }
}
