/*
 * Builds the progress loaders that HTTP subscribers show while a request runs. Both static create
 * methods forward to one private factory, which takes a MiniLoadingDialog from WidgetUtils and
 * wraps it in an adapter. The adapter maps each loader call onto the dialog's show, dismiss,
 * isShowing and updateMessage.
 */
package com.cyvefen.rebate.core.http.loader;

import android.content.Context;

import com.xuexiang.xhttp2.subsciber.impl.IProgressLoader;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.dialog.MiniLoadingDialog;

/**
 * Makes the pages' progress loaders through its factory; by default a MiniLoadingDialog.
 */
public class ProgressLoader {

    /**
     * The only factory, and final, so every loader handed out wraps a dialog; another kind of
     * loader means changing this object.
     */
    private static final IProgressLoaderFactory sIProgressLoaderFactory = new IProgressLoaderFactory() {
        @Override
        public IProgressLoader create(Context context) {
            return new MiniLoadingDialogLoader(WidgetUtils.getMiniLoadingDialog(context));
        }

        @Override
        public IProgressLoader create(Context context, String message) {
            // The message is given to the dialog when it is made; updateMessage can change it
            // afterwards.
            return new MiniLoadingDialogLoader(WidgetUtils.getMiniLoadingDialog(context, message));
        }
    };

    public static IProgressLoader create(Context context) {
        return sIProgressLoaderFactory.create(context);
    }

    public static IProgressLoader create(Context context, String message) {
        return sIProgressLoaderFactory.create(context, message);
    }

    /**
     * A progress loader shown as a MiniLoadingDialog.
     */
    static class MiniLoadingDialogLoader implements IProgressLoader {
        private final MiniLoadingDialog mDialog;

        MiniLoadingDialogLoader(MiniLoadingDialog dialog) {
            mDialog = dialog;
        }

        @Override
        public boolean isLoading() {
            // True only while the dialog is on screen, so it turns false as soon as dismissLoading
            // runs.
            return mDialog.isShowing();
        }

        @Override
        public void updateMessage(String msg) {
            mDialog.updateMessage(msg);
        }

        @Override
        public void showLoading() {
            mDialog.show();
        }

        @Override
        public void dismissLoading() {
            mDialog.dismiss();
        }
    }
}
