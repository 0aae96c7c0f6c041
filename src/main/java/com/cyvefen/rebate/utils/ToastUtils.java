package com.cyvefen.rebate.utils;

import android.widget.Toast;

import com.cyvefen.rebate.RebateApplication;

/**
 * Short toasts; the kinds differ only in name. The calling thread needs a Looper.
 */
public class ToastUtils {

    public static void toast(String msg) {
        Toast.makeText(RebateApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void info(String msg) {
        toast(msg);
    }

    public static void success(String msg) {
        toast(msg);
    }

    public static void warning(String msg) {
        toast(msg);
    }

    public static void error(String msg) {
        toast(msg);
    }
}
