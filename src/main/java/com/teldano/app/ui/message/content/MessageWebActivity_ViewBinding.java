/*
 * Connects MessageWebActivity to its layout. The constructor finds the title TextView and the
 * WebView by id and stores them in the activity's fields. It also attaches a debounced click
 * listener to the back row that calls onViewClicked. unbind reverses all of this only once: it
 * nulls the fields and removes the listener, and a second call throws IllegalStateException
 * because target is already null.
 */
package com.teldano.app.ui.message.content;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldano.app.R;

public class MessageWebActivity_ViewBinding implements Unbinder {
  private MessageWebActivity target;

  /**
   * The back view is kept here so that unbind can remove its click listener.
   */
  private View titleBackView;

  @UiThread
  public MessageWebActivity_ViewBinding(final MessageWebActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitleTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_title, "field 'mTvTitleTitle'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.ll_title_back, "method 'onViewClicked'");
    titleBackView = view;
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
    MessageWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitleTitle = null;
    target.mWebView = null;

    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
