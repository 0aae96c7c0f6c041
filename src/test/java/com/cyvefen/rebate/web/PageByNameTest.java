/*
 * Checks, under Robolectric, how XPageTransferActivity turns a "pageName" extra into the fragment
 * placed in the android.R.id.content container, and how GoldActivity and MessageActivity title the
 * pages they open. The helpers work together: intent() builds the transfer intent, transfer()
 * wraps it in an activity controller, page() reads back the fragment in the content container, and
 * title() reads the centre text of that page's TitleBar.
 */
package com.cyvefen.rebate.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.cyvefen.rebate.R;
import com.cyvefen.rebate.TestSupport;
import com.cyvefen.rebate.activity.GoldActivity;
import com.cyvefen.rebate.activity.MainActivity;
import com.cyvefen.rebate.activity.MessageActivity;
import com.cyvefen.rebate.core.XPageTransferActivity;
import com.cyvefen.rebate.core.webview.XPageWebViewFragment;
import com.cyvefen.rebate.fragment.AboutFragment;
import com.xuexiang.xui.widget.actionbar.TitleBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * XPageTransferActivity opens a page by name (or refuses an unknown one) and brings the main
 * page back when it ends; GoldActivity and MessageActivity open their pages.
 */
@RunWith(RobolectricTestRunner.class)
public class PageByNameTest {

    @Test
    public void transferOpensTheNamedPageWithTheOtherExtras() {
        // Both kinds of name are accepted: "网页" and the bare class name "AboutFragment". The URL
        // extra must still reach the page that opens, which the loaded-URL check below confirms.
        Activity activity = transfer(intent("网页").putExtra(XPageWebViewFragment.KEY_URL, "http://shop.example/named"))
                .setup().get();
        assertTrue(page(activity) instanceof XPageWebViewFragment);
        WebView webView = activity.findViewById(R.id.webView);
        // The shadow records the URL last passed to loadUrl. Equality here means the KEY_URL extra
        // was forwarded unchanged to the web page.
        assertEquals("http://shop.example/named", shadowOf(webView).getLastLoadedUrl());
        assertTrue(page(transfer(intent("AboutFragment")).setup().get()) instanceof AboutFragment);
    }

    @Test
    public void emptyOrUnknownNameToastsAndFinishes() {
        // null leaves the extra off entirely, while "" sends an empty value. All three cases must
        // give the same toast and finish without placing a page.
        for (String name : new String[]{null, "", "NoSuchFragment"}) {
            // Reset for each name so that the latest toast comes from this pass and not from an
            // earlier one.
            ShadowToast.reset();
            Activity activity = transfer(intent(name)).setup().get();
            assertEquals("页面未找到！", ShadowToast.getTextOfLatestToast());
            assertTrue(activity.isFinishing());
            assertNull(page(activity));
        }
    }

    @Test
    public void endingBringsTheMainPageBackOnlyWhenItIsNotOpen() {
        TestSupport.startBackend();
        // Built and destroyed before any MainActivity exists, so ending the transfer activity
        // should start MainActivity.
        transfer(intent("AboutFragment")).setup().destroy();
        // getNextStartedActivity removes the intent from the queue, so the null check at the end
        // sees only later starts.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        Robolectric.buildActivity(MainActivity.class).setup();
        transfer(intent("AboutFragment")).setup().destroy();
        // Runs any work posted to the main looper, so a start queued after destroy would show up
        // before the null check.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void goldAndMessageActivitiesOpenTheirPagesWithTitles() {
        Activity gold = Robolectric.buildActivity(GoldActivity.class).setup().get();
        Activity message = Robolectric.buildActivity(MessageActivity.class).setup().get();
        assertEquals("金币中心", title(gold));
        assertEquals("消息中心", title(message));
    }

    /**
     * A null name leaves the extra off rather than storing null, which gives the "no extra" case.
     */
    private static Intent intent(String pageName) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), XPageTransferActivity.class);
        return pageName == null ? intent : intent.putExtra("pageName", pageName);
    }

    private static ActivityController<XPageTransferActivity> transfer(Intent intent) {
        return Robolectric.buildActivity(XPageTransferActivity.class, intent);
    }

    /**
     * Returns null when nothing sits in the content container, which is what the refused names
     * expect.
     */
    private static androidx.fragment.app.Fragment page(Activity activity) {
        return ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentById(android.R.id.content);
    }

    private static String title(Activity activity) {
        // Assumes the page's root view is a ViewGroup whose first child is the TitleBar. Any other
        // layout fails here with a ClassCastException.
        TitleBar bar = (TitleBar) ((ViewGroup) page(activity).getView()).getChildAt(0);
        return bar.getCenterText().getText().toString();
    }
}
