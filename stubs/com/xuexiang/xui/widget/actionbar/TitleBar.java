package com.xuexiang.xui.widget.actionbar;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for XUI's TitleBar: a 48dp bar with a back arrow on the left and a centred title
 * (not the library's code). Child 0 is the left (back) view, child 1 the centre text.
 */
public class TitleBar extends FrameLayout {

    private static final int HEIGHT_DP = 48;
    private static final int SIDE_DP = 56;

    private final TextView mLeftText;
    private final TextView mCenterText;

    public TitleBar(Context context) {
        super(context);
        setBackgroundColor(themePrimaryColor(context));

        int side = dp(SIDE_DP);
        mLeftText = new TextView(context);
        mLeftText.setText("\u2190");
        mLeftText.setTextColor(Color.WHITE);
        mLeftText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        mLeftText.setGravity(Gravity.CENTER);
        mLeftText.setMinWidth(side);
        addView(mLeftText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,
                Gravity.START | Gravity.CENTER_VERTICAL));

        mCenterText = new TextView(context);
        mCenterText.setTextColor(Color.WHITE);
        mCenterText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        mCenterText.setGravity(Gravity.CENTER);
        mCenterText.setSingleLine(true);
        mCenterText.setEllipsize(TextUtils.TruncateAt.END);
        LayoutParams centerParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT, Gravity.CENTER);
        centerParams.leftMargin = side;
        centerParams.rightMargin = side;
        addView(mCenterText, centerParams);
    }

    /**
     * The centred title view.
     */
    public TextView getCenterText() {
        return mCenterText;
    }

    /**
     * Runs the listener when the left (back) part is tapped.
     */
    public TitleBar setLeftClickListener(View.OnClickListener listener) {
        mLeftText.setOnClickListener(listener);
        return this;
    }

    /**
     * The bar is always HEIGHT_DP high, whatever its layout params say.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(dp(HEIGHT_DP), MeasureSpec.EXACTLY));
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    /**
     * The theme's android:colorPrimary, or a plain blue when the theme has none.
     */
    private static int themePrimaryColor(Context context) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(android.R.attr.colorPrimary, value, true)
                && value.type >= TypedValue.TYPE_FIRST_COLOR_INT
                && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            return value.data;
        }
        return Color.rgb(0x29, 0x9E, 0xE3);
    }
}
