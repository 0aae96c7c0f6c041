package com.xuexiang.xui.widget.actionbar;

import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for XUI's TitleUtils: adds a TitleBar to the top of a page (not the library's code).
 */
public final class TitleUtils {

    private TitleUtils() {
    }

    /**
     * Builds a TitleBar showing title, whose left part runs leftClick, adds it to root at index 0
     * (full width) and returns it.
     */
    public static TitleBar addTitleBarDynamic(ViewGroup root, String title, View.OnClickListener leftClick) {
        TitleBar titleBar = new TitleBar(root.getContext());
        titleBar.getCenterText().setText(title);
        titleBar.setLeftClickListener(leftClick);
        root.addView(titleBar, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return titleBar;
    }
}
