/*
 * VIP dialog whose content text is filled in by a caller-supplied callback. The static show method
 * stores the callback both in a static field and on the new dialog, sets the layout and returns
 * the dialog without displaying it. Lifecycle hooks keep the static instance and the static
 * listener in step: attaching restores both from this dialog if the instance is empty, and
 * detaching clears both only for the current instance. Each focus gain looks the views up on the
 * static instance, hands the two text views to the static listener, and wires the close button to
 * dismiss that instance.
 */
package com.teldano.app.utils.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.teldano.app.R;

public class VipDialog extends Dialog {

    private Context context;
    private static VipDialog instance;
    private TextView tcText;
    private TextView vipText;
    private ImageView closeButton;
    private static ShowViewListener listener;
    /**
     * Per-dialog copy of the callback, kept so attaching can restore the static listener after a
     * detach has cleared it.
     */
    private ShowViewListener viewListener;

    public VipDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    /**
     * 创建VIP对话框
     */
    public static VipDialog show(Context context, ShowViewListener showViewListener){
        listener = showViewListener;
        instance = new VipDialog(context, R.style.dialog);
        instance.viewListener = showViewListener;
        instance.setContentView(R.layout.my_vip_layout);
        instance.setCanceledOnTouchOutside(false);
        return instance;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (!hasFocus)
            return;

        if (instance != null) {
            closeButton = (ImageView) instance.findViewById(R.id.close);
            tcText = (TextView) instance.findViewById(R.id.tv_tc);
            vipText = (TextView) instance.findViewById(R.id.tv_vip);
            // The callback runs on every focus gain, not once, so the caller's fill-in code may
            // run many times per dialog.
            listener.showView(tcText, vipText);
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Dismisses whatever the static field holds when clicked, which may differ
                    // from the dialog whose button was pressed.
                    instance.dismiss();
                }
            });
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (instance == null) {
            instance = this;
            listener = viewListener;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Only the currently referenced dialog clears the shared state, so an older dialog's
        // detach leaves a newer one's listener intact.
        if (instance == this) {
            instance = null;
            listener = null;
        }
    }

    /**
     * 显示View的回调
     */
    public interface ShowViewListener{
        /**
         * Receives the dialog's two text views so the caller can set their content.
         */
        void showView(TextView tcText, TextView vipText);
    }
}
