/*
 * Builds and shows two kinds of two-button dialog from layout resources: one with plain text, and
 * one whose text is a count-down view and which the back key or an outside tap cannot close. Both
 * paths create the Dialog, hand its views to the caller's listener to fill, and then share show().
 * show() hides buttons left without text, sends their clicks back to the listener along with the
 * dialog, and stores the dialog in mDialog. dismiss() only reaches the dialog stored last.
 */
package com.teldano.app.utils;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.teldano.app.R;
import com.teldano.app.utils.view.CountDownTextView;

/**
 * A title, a text and two buttons (cancel on the left, confirm on the right). The caller fills the
 * texts in bindViews and closes the dialog in onCancel/onConfirm (or through dismiss()).
 */
public class NormalDialog {

    /**
     * The dialog shown most recently through this instance; a second show replaces it here without
     * closing the first one.
     */
    private Dialog mDialog;

    public interface NormalDialogListener {
        void bindViews(TextView title, TextView cancel, TextView confirm, TextView content);

        void onConfirm(Dialog dialog);

        void onCancel(Dialog dialog);
    }

    /**
     * The text is a CountDownTextView that the caller starts; the dialog itself is passed so the
     * count-down can close it.
     */
    public interface CountDownDialogListener {
        void bindViews(TextView title, TextView cancel, TextView confirm, CountDownTextView countDown, Dialog dialog);

        void onConfirm(Dialog dialog);

        void onCancel(Dialog dialog);
    }

    public void showNormalDialog(Context context, final NormalDialogListener listener) {
        final Dialog dialog = new Dialog(context, R.style.NormalDialogStyle);
        dialog.setContentView(R.layout.dialog_normal);
        TextView cancel = dialog.findViewById(R.id.tv_dialog_normal_cancel);
        TextView confirm = dialog.findViewById(R.id.tv_dialog_normal_confirm);
        // bindViews runs before show(), so the button texts it sets decide which buttons show()
        // hides.
        listener.bindViews((TextView) dialog.findViewById(R.id.tv_dialog_normal_title), cancel, confirm,
                (TextView) dialog.findViewById(R.id.tv_dialog_normal_content));
        show(dialog, cancel, confirm, new Buttons() {
            @Override
            public void onCancel() {
                listener.onCancel(dialog);
            }

            @Override
            public void onConfirm() {
                listener.onConfirm(dialog);
            }
        });
    }

    public void showCountDownDialog(Context context, final CountDownDialogListener listener) {
        final Dialog dialog = new Dialog(context, R.style.NormalDialogStyle);
        dialog.setContentView(R.layout.dialog_count_down);
        // Only the buttons or the count-down end it.
        dialog.setCancelable(false);
        TextView cancel = dialog.findViewById(R.id.tv_dialog_count_down_cancel);
        TextView confirm = dialog.findViewById(R.id.tv_dialog_count_down_confirm);
        // The dialog is handed over as well, so the caller can close it from the count-down's own
        // listeners.
        listener.bindViews((TextView) dialog.findViewById(R.id.tv_dialog_count_down_title), cancel, confirm,
                (CountDownTextView) dialog.findViewById(R.id.cdtv_dialog_count_down), dialog);
        show(dialog, cancel, confirm, new Buttons() {
            @Override
            public void onCancel() {
                listener.onCancel(dialog);
            }

            @Override
            public void onConfirm() {
                listener.onConfirm(dialog);
            }
        });
    }

    /**
     * Calling it again, or before anything was shown, does nothing but clear the field, because of
     * the null and isShowing checks.
     */
    public void dismiss() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        mDialog = null;
    }

    /**
     * Adapts either listener type to the shared show(), so each dialog kind passes its own dialog
     * into the callbacks.
     */
    private interface Buttons {
        void onCancel();

        void onConfirm();
    }

    private void show(Dialog dialog, TextView cancel, TextView confirm, final Buttons buttons) {
        // A button left without text (a notice with only "确定") is not shown.
        if (TextUtils.isEmpty(cancel.getText())) {
            cancel.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(confirm.getText())) {
            confirm.setVisibility(View.GONE);
        }
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttons.onCancel();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttons.onConfirm();
            }
        });
        // Stored before showing so dismiss() can reach it; the click handlers never close the
        // dialog themselves, so it stays open until the listener or dismiss() closes it.
        mDialog = dialog;
        dialog.show();
    }
}
