package com.xuexiang.xui.widget.dialog.materialdialog;

/**
 * Stand-in for XUI's DialogAction: which button of a MaterialDialog was tapped (not the
 * library's code).
 */
public enum DialogAction {
    POSITIVE,
    NEUTRAL,
    NEGATIVE
}
