/*
 * Uses AboutFragment, hosted in AboutActivity, as the caller for BaseFragment's navigation
 * helpers. openNewPage starts a host activity whose intent names the page class. assertHosts
 * checks that intent and then builds the host from it, to prove the named page is the one actually
 * shown. openPage adds the page in the same activity and carries arguments with their Java type,
 * or as JSON text for other objects. Further tests cover the back stack, request codes for
 * results, and one loading dialog per fragment.
 */
package com.cyvefen.rebate.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.cyvefen.rebate.activity.AboutActivity;
import com.cyvefen.rebate.activity.MessageActivity;
import com.cyvefen.rebate.entity.GoodInfo;
import com.cyvefen.rebate.fragment.AboutFragment;
import com.cyvefen.rebate.fragment.FeedbackFragment;
import com.cyvefen.rebate.fragment.MessageFragment;
import com.xuexiang.xhttp2.subsciber.impl.IProgressLoader;
import com.xuexiang.xpage.base.XPageActivity;
import com.xuexiang.xpage.core.PageOption;
import com.xuexiang.xui.widget.dialog.MiniLoadingDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * BaseFragment's page-opening calls, typed arguments, JSON fallback and progress loader.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseFragmentTest {

    /**
     * Field initializers run for each test instance, so every test starts with a fresh activity
     * and page.
     */
    private final AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
    private final AboutFragment about = (AboutFragment) shown(activity);

    private static Fragment shown(XPageActivity host) {
        // Fragment transactions commit asynchronously; idling the main looper lets the newest page
        // be found in the content container.
        shadowOf(Looper.getMainLooper()).idle();
        return host.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    /** The started intent, hosted as the app would, shows this page. */
    private Intent assertHosts(Intent intent, Class<? extends XPageActivity> host, Class<?> page) {
        assertEquals(host.getName(), intent.getComponent().getClassName());
        // The page travels as its class name in the XPageActivity.KEY_PAGE_CLASS string extra.
        assertEquals(page.getName(), intent.getStringExtra(XPageActivity.KEY_PAGE_CLASS));
        XPageActivity opened = Robolectric.buildActivity(host, intent).setup().get();
        assertEquals(page, shown(opened).getClass());
        return intent;
    }

    @Test
    public void openNewPageStartsHostActivityWithThePage() {
        ShadowActivity shadow = shadowOf(activity);
        // Starting a new activity returns no fragment; the String overload resolves the page from
        // the name "MessageFragment".
        assertNull(about.openNewPage(FeedbackFragment.class));
        assertHosts(shadow.getNextStartedActivity(), XPageActivity.class, FeedbackFragment.class);
        assertNull(about.openNewPage("MessageFragment"));
        assertHosts(shadow.getNextStartedActivity(), XPageActivity.class, MessageFragment.class);
        about.openNewPage(MessageFragment.class, MessageActivity.class);
        assertHosts(shadow.getNextStartedActivity(), MessageActivity.class, MessageFragment.class);
        // None of the openNewPage calls may replace the page in the current activity.
        assertSame(about, shown(activity));
    }

    @Test
    public void typedArgumentsArriveWithTheirType() {
        // One value of each kind carried with its own type: int, float, String, boolean, long,
        // double, the Parcelable Point, and an ArrayList.
        Object[] values = {7, 1.5f, "abc", true, 8L, 2.25, new Point(1, 2), new ArrayList<>(Arrays.asList("x"))};
        for (Object value : values) {
            about.openNewPage(MessageFragment.class, "k", value);
            Intent intent = assertHosts(shadowOf(activity).getNextStartedActivity(), XPageActivity.class,
                    MessageFragment.class);
            assertEquals(value, intent.getExtras().get("k"));
            Bundle args = about.openPage(MessageFragment.class, "k", value).getArguments();
            assertEquals(value, args.get("k"));
            // The class check catches widening: 7 must come back as an Integer, and 8L as a Long.
            assertEquals(value.getClass(), args.get("k").getClass());
        }
    }

    @Test
    public void otherObjectsTravelAsJsonAndReadBack() {
        // GoodInfo is not among the typed kinds, so openPage stores it as a JSON string, which is
        // read back here.
        GoodInfo good = about.deserializeObject("{\"goodsId\":\"g1\",\"currentPrice\":9.9}", GoodInfo.class);
        Object json = about.openPage(MessageFragment.class, "k", good).getArguments().get("k");
        assertTrue(json instanceof String);
        GoodInfo back = about.deserializeObject((String) json, GoodInfo.class);
        assertEquals("g1", back.getGoodsId());
        assertEquals(9.9, back.getCurrentPrice(), 0);
        // A null value is stored as the four-character text "null".
        assertEquals("null", about.openPage(MessageFragment.class, "k", (Object) null).getArguments().get("k"));
    }

    @Test
    public void backStackDecidesWhereBackGoes() {
        for (int i = 0; i < 2; i++) {
            // With i = 0 the default overload is used, and with i = 1 true is passed; both must
            // put the page on the back stack so popToBack returns to about.
            Fragment page = i == 0 ? about.openPage(FeedbackFragment.class, "k", "v")
                    : about.openPage(FeedbackFragment.class, true, "k", (Object) 5);
            assertSame(page, shown(activity));
            ((BaseFragment) page).popToBack();
            assertSame(about, shown(activity));
        }
        // false keeps the page off the back stack: the count stays 0, and popToBack finishes the
        // activity.
        BaseFragment last = (BaseFragment) about.openPage(MessageFragment.class, false, "k", "v");
        assertSame(last, shown(activity));
        assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
        last.popToBack();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void openPageForResultCarriesTheRequestCode() {
        // Each of the three overloads must set about as the target fragment with request codes 1,
        // 2 and 3.
        Fragment[] pages = {about.openPageForResult(FeedbackFragment.class, 1),
            about.openPageForResult(FeedbackFragment.class, "k", "v", 2),
            about.openPageForResult(FeedbackFragment.class, "k", (Object) 3L, 3)};
        for (int i = 0; i < pages.length; i++) {
            assertSame(about, pages[i].getTargetFragment());
            assertEquals(i + 1, pages[i].getTargetRequestCode());
        }
        assertEquals("v", pages[1].getArguments().get("k"));
        assertEquals(3L, pages[2].getArguments().get("k"));
        about.openPage(new PageOption(MessageFragment.class).setNewActivity(true).setRequestCode(4), "k", "v");
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // A fragment's startActivityForResult packs its own index into the high 16 bits, so only
        // the low 16 bits are compared.
        assertEquals(4, started.requestCode & 0xffff);
        assertEquals("v", assertHosts(started.intent, XPageActivity.class, MessageFragment.class)
                .getStringExtra("k"));
    }

    /**
     * Concatenates the text of every TextView under view in child order; a view that is neither a
     * TextView nor a ViewGroup yields "".
     */
    private static String text(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder all = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append(text(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }

    @Test
    public void eachPageHasOneLoaderDismissedWhenItLeaves() {
        IProgressLoader loader = about.getProgressLoader();
        // Repeated calls return one loader; passing a message returns that same loader with its
        // dialog text changed.
        assertSame(loader, about.getProgressLoader());
        loader.showLoading();
        MiniLoadingDialog dialog = (MiniLoadingDialog) ShadowDialog.getLatestDialog();
        assertTrue(loader.isLoading());
        assertSame(loader, about.getProgressLoader("提交中"));
        assertEquals("提交中", text(dialog.getWindow().getDecorView()));
        // Opening a page off the back stack replaces about, and leaving must dismiss about's
        // showing dialog.
        BaseFragment message = (BaseFragment) about.openPage(MessageFragment.class, false, "k", "v");
        assertFalse(dialog.isShowing());
        IProgressLoader other = message.getProgressLoader("加载消息");
        // Each fragment has its own loader and dialog, with their own message.
        assertNotSame(loader, other);
        other.showLoading();
        assertEquals("加载消息", text(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
    }
}
