package com.jpeng.jptabbar;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.jpeng.jptabbar.anno.NorIcons;
import com.jpeng.jptabbar.anno.SeleIcons;
import com.jpeng.jptabbar.anno.Titles;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Stand-in for JPTabBar (not the library's code): a bottom tab bar that builds one tab per entry
 * of the hosting activity's {@link Titles} array, with the {@link NorIcons} / {@link SeleIcons}
 * icons. Each tab is a direct child: a vertical LinearLayout holding the icon (ImageView, child
 * 0) above the title (TextView, child 1). Tapping a tab asks
 * {@link OnTabSelectListener#onInterruptSelect}, then selects it and moves the container
 * ViewPager; swiping the pager selects the matching tab. Tab 0 starts selected.
 */
public class JPTabBar extends LinearLayout {

    private static final int NORMAL_COLOR = 0xFF999999;

    private int[] mTitles = new int[0];
    private int[] mNormalIcons = new int[0];
    private int[] mSelectIcons = new int[0];
    private final int mSelectColor;
    private int mSelected = -1;
    private boolean mGradientEnable;
    private boolean mPageAnimateEnable;
    private ViewPager mViewPager;
    private OnTabSelectListener mListener;

    public JPTabBar(Context context) {
        this(context, null);
    }

    public JPTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        mSelectColor = themeColor(context);
        readArrays(context);
        for (int i = 0; i < mTitles.length; i++) {
            addView(buildTab(i), new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        if (mTitles.length > 0) {
            showSelected(0);
        }
    }

    /**
     * Keeps the flag; the colour change between tabs is not animated here.
     */
    public void setGradientEnable(boolean enable) {
        mGradientEnable = enable;
    }

    /**
     * Keeps the flag; pages switch at once, so the selected page is in place right after a tap.
     */
    public void setPageAnimateEnable(boolean enable) {
        mPageAnimateEnable = enable;
    }

    /**
     * Links the pager: tab taps move it, and its page changes select the matching tab.
     */
    public void setContainer(ViewPager viewPager) {
        mViewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (position != mSelected && position < getChildCount()) {
                    select(position);
                }
            }
        });
        if (mSelected >= 0 && viewPager.getAdapter() != null
                && mSelected < viewPager.getAdapter().getCount()) {
            viewPager.setCurrentItem(mSelected, false);
        }
    }

    public void setTabListener(OnTabSelectListener listener) {
        mListener = listener;
    }

    /**
     * @return the index of the selected tab
     */
    public int getSelectPosition() {
        return mSelected;
    }

    /**
     * A tap on tab index: the listener may refuse it, else the tab is selected.
     */
    private void onTabClicked(int index) {
        if (mListener != null && mListener.onInterruptSelect(index)) {
            return;
        }
        if (index != mSelected) {
            select(index);
        }
    }

    /**
     * Selects tab index: icons and colours, the pager's page, then the listener.
     */
    private void select(int index) {
        showSelected(index);
        if (mViewPager != null && mViewPager.getCurrentItem() != index) {
            mViewPager.setCurrentItem(index, false);
        }
        if (mListener != null) {
            mListener.onTabSelect(index);
        }
    }

    /**
     * Gives tab index its selected icon and colour and every other tab its normal ones.
     */
    private void showSelected(int index) {
        mSelected = index;
        for (int i = 0; i < getChildCount(); i++) {
            LinearLayout tab = (LinearLayout) getChildAt(i);
            boolean selected = i == index;
            int[] icons = selected ? mSelectIcons : mNormalIcons;
            if (i < icons.length) {
                ((ImageView) tab.getChildAt(0)).setImageResource(icons[i]);
            }
            ((TextView) tab.getChildAt(1)).setTextColor(selected ? mSelectColor : NORMAL_COLOR);
            tab.setSelected(selected);
        }
    }

    private View buildTab(final int index) {
        Context context = getContext();
        LinearLayout tab = new LinearLayout(context);
        tab.setOrientation(VERTICAL);
        tab.setGravity(Gravity.CENTER);
        int iconSize = dp(24);
        tab.addView(new ImageView(context), new LayoutParams(iconSize, iconSize));
        TextView title = new TextView(context);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        title.setGravity(Gravity.CENTER);
        title.setText(mTitles[index]);
        tab.addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        tab.setOnClickListener(v -> onTabClicked(index));
        return tab;
    }

    /**
     * Finds the annotated arrays on the first context of the wrapper chain (normally the
     * activity) that declares a {@link Titles} field.
     */
    private void readArrays(Context context) {
        while (context != null) {
            if (readArrays(context, context.getClass())) {
                return;
            }
            context = context instanceof ContextWrapper
                    ? ((ContextWrapper) context).getBaseContext() : null;
        }
    }

    private boolean readArrays(Context context, Class<?> type) {
        boolean found = false;
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.getType() != int[].class) {
                    continue;
                }
                int[] value = fieldValue(context, field, Titles.class);
                if (value != null) {
                    mTitles = value;
                    found = true;
                }
                value = fieldValue(context, field, NorIcons.class);
                if (value != null) {
                    mNormalIcons = value;
                }
                value = fieldValue(context, field, SeleIcons.class);
                if (value != null) {
                    mSelectIcons = value;
                }
            }
        }
        return found;
    }

    private static int[] fieldValue(Object owner, Field field, Class<? extends Annotation> anno) {
        if (!field.isAnnotationPresent(anno)) {
            return null;
        }
        try {
            field.setAccessible(true);
            return (int[]) field.get(Modifier.isStatic(field.getModifiers()) ? null : owner);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException("JPTabBar cannot read " + field, e);
        }
    }

    /**
     * The theme's colorPrimary, or a plain red when the theme has none.
     */
    private static int themeColor(Context context) {
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.colorPrimary});
        try {
            return a.getColor(0, Color.RED);
        } finally {
            a.recycle();
        }
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
