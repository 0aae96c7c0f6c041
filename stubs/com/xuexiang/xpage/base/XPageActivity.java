package com.xuexiang.xpage.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.xuexiang.xpage.PageConfig;
import com.xuexiang.xpage.model.PageInfo;

/**
 * Stand-in for XPage's XPageActivity: an activity that hosts pages (XPageFragment) in its content
 * view. A page opened "in a new activity" arrives here through the intent's KEY_PAGE_CLASS extra.
 */
public class XPageActivity extends AppCompatActivity {

    /**
     * Intent extra naming the fragment class that a new host activity opens.
     */
    public static final String KEY_PAGE_CLASS = "xpage_page_class";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String pageClass = getIntent().getStringExtra(KEY_PAGE_CLASS);
        if (pageClass != null) {
            openPage(newPage(pageClass, getIntent().getExtras()), false);
        }
    }

    /**
     * Opens the page registered under this name; null when no page has that name or it can't be made.
     */
    public Fragment openPage(String pageName, Bundle args) {
        PageInfo pageInfo = PageConfig.getInstance().getPage(pageName);
        XPageFragment page;
        try {
            page = pageInfo == null ? null : newPage(pageInfo.getClassPath(), args);
        } catch (IllegalArgumentException e) {
            page = null;
        }
        return page == null ? null : openPage(page, false);
    }

    public <T extends XPageFragment> Fragment openPage(Class<T> clazz, Bundle args) {
        return openPage(newPage(clazz.getName(), args), false);
    }

    /**
     * Shows the page in place of the current one; with addToBackStack, Back returns to that one.
     */
    public Fragment openPage(XPageFragment page, boolean addToBackStack) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, page, page.getClass().getName());
        if (addToBackStack) {
            transaction.addToBackStack(page.getClass().getName()).commit();
            getSupportFragmentManager().executePendingTransactions();
        } else {
            transaction.commitNow();
        }
        return page;
    }

    /**
     * A new page of that class with these arguments; a class that is no page fails loudly.
     */
    public static XPageFragment newPage(String classPath, Bundle args) {
        try {
            XPageFragment page = (XPageFragment) Class.forName(classPath).getDeclaredConstructor().newInstance();
            page.setArguments(args);
            return page;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("not a page: " + classPath, e);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        onRelease();
    }

    /**
     * Called once when the activity goes away.
     */
    protected void onRelease() {
    }
}
