package com.scwang.smartrefresh.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

/**
 * Stand-in for SmartRefreshLayout 1.x's MaterialHeader (not the library's code): the header that a
 * SmartRefreshLayout takes from its XML children. The spinner itself is drawn by the
 * SwipeRefreshLayout that the stand-in layout extends, which has no bezier wave.
 */
public class MaterialHeader extends View implements RefreshHeader {

    private boolean mShowBezierWave;

    public MaterialHeader(Context context) {
        this(context, null);
    }

    public MaterialHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Keeps the flag.
     */
    public MaterialHeader setShowBezierWave(boolean show) {
        mShowBezierWave = show;
        return this;
    }

    public boolean isShowBezierWave() {
        return mShowBezierWave;
    }

    @Override
    public View getView() {
        return this;
    }
}
