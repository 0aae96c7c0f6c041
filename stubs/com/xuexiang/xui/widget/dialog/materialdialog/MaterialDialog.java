package com.xuexiang.xui.widget.dialog.materialdialog;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * Stand-in for XUI's MaterialDialog: an AppCompat AlertDialog built by MaterialDialog.Builder,
 * with a message, a positive and a negative button (not the library's code). A tapped button
 * runs its callback and closes the dialog.
 */
public class MaterialDialog extends AlertDialog {

    protected MaterialDialog(Context context) {
        super(context);
    }

    /**
     * Told when a button of the dialog is tapped.
     */
    public interface SingleButtonCallback {

        void onClick(MaterialDialog dialog, DialogAction which);
    }

    /**
     * Collects the dialog's text and callbacks; show() builds and shows it.
     */
    public static class Builder {

        private final Context mContext;
        private CharSequence mContent;
        private CharSequence mPositiveText;
        private CharSequence mNegativeText;
        private SingleButtonCallback mOnPositive;
        private boolean mCancelable = true;

        public Builder(Context context) {
            mContext = context;
        }

        /**
         * The message.
         */
        public Builder content(CharSequence content) {
            mContent = content;
            return this;
        }

        /**
         * The positive button's text; without it there is no positive button.
         */
        public Builder positiveText(CharSequence text) {
            mPositiveText = text;
            return this;
        }

        /**
         * The negative button's text; without it there is no negative button.
         */
        public Builder negativeText(CharSequence text) {
            mNegativeText = text;
            return this;
        }

        /**
         * Runs when the positive button is tapped.
         */
        public Builder onPositive(SingleButtonCallback callback) {
            mOnPositive = callback;
            return this;
        }

        /**
         * Whether Back (and a tap outside) closes the dialog.
         */
        public Builder cancelable(boolean cancelable) {
            mCancelable = cancelable;
            return this;
        }

        /**
         * Builds the dialog without showing it.
         */
        private MaterialDialog build() {
            MaterialDialog dialog = new MaterialDialog(mContext);
            if (mContent != null) {
                dialog.setMessage(mContent);
            }
            if (mPositiveText != null) {
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, mPositiveText, (d, which) -> {
                    if (mOnPositive != null) {
                        mOnPositive.onClick(dialog, DialogAction.POSITIVE);
                    }
                });
            }
            if (mNegativeText != null) {
                dialog.setButton(DialogInterface.BUTTON_NEGATIVE, mNegativeText, (d, which) -> {
                });
            }
            dialog.setCancelable(mCancelable);
            dialog.setCanceledOnTouchOutside(mCancelable);
            return dialog;
        }

        /**
         * Builds the dialog, shows it and returns it.
         */
        public MaterialDialog show() {
            MaterialDialog dialog = build();
            dialog.show();
            return dialog;
        }
    }
}
