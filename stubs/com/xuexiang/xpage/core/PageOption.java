/*
 * Builds a page request through chained setters and opens it, in this host activity or a new one,
 * like XPage's PageOption; the chosen animation is only stored, since open never reads it, unlike
 * XPage, which animates the page switch with it.
 */
package com.xuexiang.xpage.core;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import com.xuexiang.xpage.PageConfig;
import com.xuexiang.xpage.base.XPageActivity;
import com.xuexiang.xpage.base.XPageFragment;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xpage.model.PageInfo;

import java.io.Serializable;

/**
 * Stand-in for XPage's PageOption: which page to open, with which arguments, and where (this
 * activity, with or without back stack, or a new host activity), then open.
 */
public class PageOption {
    private final String mClassPath;
    private boolean mNewActivity;
    private boolean mAddToBackStack = true;
    private int mRequestCode = -1;
    private CoreAnim mAnim = CoreAnim.slide;
    private Class<? extends XPageActivity> mContainActivityClazz;
    private final Bundle mBundle = new Bundle();

    public PageOption(Class<? extends XPageFragment> clazz) {
        mClassPath = clazz.getName();
    }

    /**
     * A page by its registered name; an unknown name opens nothing.
     */
    public PageOption(String pageName) {
        PageInfo pageInfo = PageConfig.getInstance().getPage(pageName);
        mClassPath = pageInfo == null ? null : pageInfo.getClassPath();
    }

    public PageOption setNewActivity(boolean newActivity) {
        mNewActivity = newActivity;
        return this;
    }

    public PageOption setAddToBackStack(boolean addToBackStack) {
        mAddToBackStack = addToBackStack;
        return this;
    }

    public PageOption setRequestCode(int requestCode) {
        mRequestCode = requestCode;
        return this;
    }

    public PageOption setAnim(CoreAnim anim) {
        mAnim = anim;
        return this;
    }

    public PageOption setContainActivityClazz(Class<? extends XPageActivity> containActivityClazz) {
        mContainActivityClazz = containActivityClazz;
        return this;
    }

    public PageOption putInt(String key, int value) {
        mBundle.putInt(key, value);
        return this;
    }

    public PageOption putFloat(String key, float value) {
        mBundle.putFloat(key, value);
        return this;
    }

    public PageOption putString(String key, String value) {
        mBundle.putString(key, value);
        return this;
    }

    public PageOption putBoolean(String key, boolean value) {
        mBundle.putBoolean(key, value);
        return this;
    }

    public PageOption putLong(String key, long value) {
        mBundle.putLong(key, value);
        return this;
    }

    public PageOption putDouble(String key, double value) {
        mBundle.putDouble(key, value);
        return this;
    }

    public PageOption putParcelable(String key, Parcelable value) {
        mBundle.putParcelable(key, value);
        return this;
    }

    public PageOption putSerializable(String key, Serializable value) {
        mBundle.putSerializable(key, value);
        return this;
    }

    /**
     * Opens the page from this page. In a new activity the page is not made here, so null comes
     * back; a request code then asks that activity for its result.
     */
    public Fragment open(XPageFragment from) {
        if (mClassPath == null) {
            return null;
        }
        if (mNewActivity) {
            Intent intent = newIntent(from.getContext());
            if (mRequestCode >= 0) {
                from.startActivityForResult(intent, mRequestCode);
            } else {
                from.startActivity(intent);
            }
            return null;
        }
        XPageFragment page = XPageActivity.newPage(mClassPath, mBundle);
        if (mRequestCode >= 0) {
            page.setTargetFragment(from, mRequestCode);
        }
        return ((XPageActivity) from.getActivity()).openPage(page, mAddToBackStack);
    }

    /**
     * Opens the page in a new host activity from any context.
     */
    public Fragment open(Context context) {
        if (mClassPath != null) {
            context.startActivity(newIntent(context).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
        return null;
    }

    private Intent newIntent(Context context) {
        Class<? extends XPageActivity> host = mContainActivityClazz != null ? mContainActivityClazz
                : PageConfig.getInstance().getContainActivityClazz();
        return new Intent(context, host).putExtras(mBundle).putExtra(XPageActivity.KEY_PAGE_CLASS, mClassPath);
    }
}
