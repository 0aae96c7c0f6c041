package com.xuexiang.xui.widget.button;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

/**
 * Stand-in for XUI's SmoothCheckBox: a round check box that a tap toggles; checked, it is a
 * filled green circle with a white tick, unchecked a grey ring (not the library's code, and not
 * animated).
 */
public class SmoothCheckBox extends View implements Checkable {

    private static final int DEFAULT_SIZE_DP = 25;
    private static final int CHECKED_COLOR = Color.rgb(0x4C, 0xAF, 0x50);
    private static final int UNCHECKED_COLOR = Color.rgb(0xDF, 0xDF, 0xDF);

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mTick = new Path();
    private final RectF mBounds = new RectF();
    private boolean mChecked;

    public SmoothCheckBox(Context context) {
        this(context, null);
    }

    /**
     * The attributes go only to View, so XML settings of XUI's box such as its colours, stroke and
     * duration are ignored; the fixed colours and size here are always used.
     */
    public SmoothCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    @Override
    public void setChecked(boolean checked) {
        // A change only redraws at once, with no animation and no checked-change listener told,
        // unlike XUI's box, which animates the tick.
        if (mChecked != checked) {
            mChecked = checked;
            invalidate();
        }
    }

    @Override
    public boolean isChecked() {
        return mChecked;
    }

    @Override
    public void toggle() {
        setChecked(!mChecked);
    }

    /**
     * A tap toggles the box, then tells any click listener.
     */
    @Override
    public boolean performClick() {
        toggle();
        return super.performClick();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = Math.round(DEFAULT_SIZE_DP * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        if (size <= 0) {
            return;
        }
        float stroke = Math.max(1f, size / 12f);
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2f;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2f;
        mBounds.set(left + stroke / 2f, top + stroke / 2f, left + size - stroke / 2f, top + size - stroke / 2f);

        mPaint.setStrokeWidth(stroke);
        if (mChecked) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(CHECKED_COLOR);
            canvas.drawOval(mBounds, mPaint);

            mTick.reset();
            mTick.moveTo(left + size * 0.27f, top + size * 0.52f);
            mTick.lineTo(left + size * 0.44f, top + size * 0.68f);
            mTick.lineTo(left + size * 0.74f, top + size * 0.36f);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeCap(Paint.Cap.ROUND);
            mPaint.setColor(Color.WHITE);
            canvas.drawPath(mTick, mPaint);
        } else {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(UNCHECKED_COLOR);
            canvas.drawOval(mBounds, mPaint);
        }
    }
}
