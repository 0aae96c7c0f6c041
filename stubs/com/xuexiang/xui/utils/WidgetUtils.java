package com.xuexiang.xui.utils;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.xuexiang.xui.widget.dialog.MiniLoadingDialog;

/**
 * Stand-in for XUI's WidgetUtils: loading dialogs and RecyclerView set-up (not the library's
 * code).
 */
public final class WidgetUtils {

    private WidgetUtils() {
    }

    /**
     * A loading dialog with the default message.
     */
    public static MiniLoadingDialog getMiniLoadingDialog(Context context) {
        return new MiniLoadingDialog(context);
    }

    /**
     * A loading dialog with this message.
     */
    public static MiniLoadingDialog getMiniLoadingDialog(Context context, String message) {
        return new MiniLoadingDialog(context, message);
    }

    /**
     * A vertical list; rows are dividerHeight px apart.
     */
    public static void initRecyclerView(RecyclerView recyclerView, int dividerHeight) {
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(),
                RecyclerView.VERTICAL, false));
        if (dividerHeight > 0) {
            recyclerView.addItemDecoration(new SpaceDecoration(0, dividerHeight));
        }
    }

    /**
     * A vertical grid of spanCount columns; cells are divider px apart.
     */
    public static void initGridRecyclerView(RecyclerView recyclerView, int spanCount, int divider) {
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), spanCount));
        if (divider > 0) {
            recyclerView.addItemDecoration(new SpaceDecoration(divider, divider));
        }
    }

    /**
     * Leaves a gap to the right of and below every item.
     */
    private static final class SpaceDecoration extends RecyclerView.ItemDecoration {

        private final int mRight;
        private final int mBottom;

        SpaceDecoration(int right, int bottom) {
            mRight = right;
            mBottom = bottom;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view,
                                   RecyclerView parent, RecyclerView.State state) {
            outRect.set(0, 0, mRight, mBottom);
        }
    }
}
