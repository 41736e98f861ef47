/*
 * Binds the fragment's RecyclerView field from the inflated layout by id, failing at once if the
 * view is missing, and unbind clears that field once.
 */
package com.teldano.app.ui.home.education.details.directory;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldano.app.R;

public class DirectoryFragment_ViewBinding implements Unbinder {
  private DirectoryFragment target;

  @UiThread
  public DirectoryFragment_ViewBinding(DirectoryFragment target, View source) {
    this.target = target;

    target.mDirectoryRecyclerView = Utils.findRequiredViewAsType(source, R.id.directoryRecyclerView, "field 'mDirectoryRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DirectoryFragment target = this.target;
    // A second unbind call throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDirectoryRecyclerView = null;
  }
}
