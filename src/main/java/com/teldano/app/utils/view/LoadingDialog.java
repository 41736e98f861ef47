/*
 * Loading dialog that tracks one static instance across its lifecycle. The static show method
 * builds and configures a dialog but never displays it, so the caller must show the returned
 * object. Attaching fills the static reference if it is empty, and detaching clears it only when
 * it points at this dialog. Each time the window gains focus, the animated loading drawable is
 * loaded into the image view of the static instance.
 */
package com.teldano.app.utils.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.teldano.app.R;

public class LoadingDialog extends Dialog {

    private Context context;
    private static LoadingDialog instance;
    private ImageView progressView;

    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    /**
     * 创建加载对话框
     */
    public static LoadingDialog show(Context context){
        // Each call overwrites the static reference, so it points at the newest dialog even if an
        // older one is still on screen.
        instance = new LoadingDialog(context, R.style.MyDialog);
        instance.setContentView(R.layout.dialog_layout);
        instance.setCanceledOnTouchOutside(false);
        return instance;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (instance == null) {
            instance = this;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The identity check stops an older dialog's detach from clearing the reference to a newer
        // one.
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (!hasFocus)
            return;

        // The image view is looked up on the static instance, which need not be this dialog.
        if (instance != null) {
            progressView = (ImageView) instance.findViewById(R.id.ivProgress);
            // Skipping the disk cache means the drawable is reloaded every time the window regains
            // focus.
            Glide.with(getContext())
                    .load(R.drawable.loading)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(progressView);
        }
    }
}
