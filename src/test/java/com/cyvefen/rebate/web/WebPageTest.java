/*
 * Checks that every link tested, on the Home, AcHot and Mine tabs and in About and Login, starts
 * BaseActivity hosting XPageWebViewFragment with its own URL, and that Back in the web page walks
 * back through history before closing. tab() builds a fresh MainActivity and takes one tab's view
 * from the ViewPager's adapter. tapAll() clicks ids in order and checks each started intent.
 * open() then launches an intent's activity so the real web view can be inspected.
 */
package com.cyvefen.rebate.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import com.cyvefen.rebate.R;
import com.cyvefen.rebate.TestSupport;
import com.cyvefen.rebate.activity.AboutActivity;
import com.cyvefen.rebate.activity.LoginActivity;
import com.cyvefen.rebate.activity.MainActivity;
import com.cyvefen.rebate.base.BaseActivity;
import com.cyvefen.rebate.core.Constant;
import com.cyvefen.rebate.core.webview.LollipopFixedWebView;
import com.cyvefen.rebate.core.webview.MiddlewareChromeClient;
import com.cyvefen.rebate.core.webview.XPageWebViewFragment;
import com.cyvefen.rebate.utils.Utils;
import com.xuexiang.xpage.base.XPageActivity;
import com.xuexiang.xui.adapter.FragmentAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.Set;

/**
 * The web page (history-aware Back) and every link that opens it: Home, AcHot, Mine, About, Login.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {

    @Test
    public void homeShortcutsOpenTheirUrlsInTheWebPage() {
        // Home is tab 0. The ids and URLs pair up by position, and the returned intent is the one
        // from the last tap, kaola.
        Intent last = tapAll(tab(0), new int[]{R.id.taobao, R.id.tianmao, R.id.jd, R.id.pdd, R.id.pddAct1,
                R.id.meituan, R.id.suning, R.id.vph, R.id.kaola},
                Constant.taobao_icon, Constant.tianmao_icon, Constant.jd_icon, Constant.pdd_icon, Constant.pdd_act1,
                Constant.meituan_icon, Constant.suning_icon, Constant.vph_icon, Constant.kaola_icon);
        // Starts BaseActivity with the captured intent, so the fragment builds its web view from
        // the same extras a real tap sends.
        View webView = open(last).findViewById(R.id.webView);
        assertTrue(webView instanceof LollipopFixedWebView);
        assertEquals(Constant.kaola_icon, shadowOf((WebView) webView).getLastLoadedUrl());
        // The chrome client must be the app's middleware client and not the platform default.
        assertTrue(shadowOf((WebView) webView).getWebChromeClient() instanceof MiddlewareChromeClient);
    }

    @Test
    public void backStepsThroughWebHistoryThenCloses() {
        // goWeb only queues an intent; the next line pops it and starts the page.
        Utils.goWeb(RuntimeEnvironment.getApplication(), "http://shop.example/a");
        Activity page = open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        WebView webView = page.findViewById(R.id.webView);
        // Robolectric keeps web history only as pages report it: the loaded page, then a link followed in it.
        shadowOf(webView).pushEntryToHistory("http://shop.example/a");
        shadowOf(webView).pushEntryToHistory("http://shop.example/b");
        // With two history entries, the first Back must go back to "a" and leave the activity
        // open.
        pressBack(page);
        assertFalse(page.isFinishing());
        assertEquals("http://shop.example/a", webView.getUrl());
        // With nothing earlier in history, Back closes the page.
        pressBack(page);
        assertTrue(page.isFinishing());
    }

    @Test
    public void acHotTilesOpenTheirUrlsButAct5() {
        View acHot = tab(1);
        // act5 is left out of the list on purpose; it is checked separately below. act10 is paired
        // with Constant.meituan_icon, the same URL as Home's Meituan shortcut.
        tapAll(acHot, new int[]{R.id.act1, R.id.act2, R.id.act3, R.id.act4, R.id.act6, R.id.act7, R.id.act8,
                R.id.act9, R.id.act10, R.id.act11, R.id.act12, R.id.act13, R.id.act14},
                Constant.pdd_act1, Constant.pdd_act2, Constant.pdd_act3, Constant.pdd_act4, Constant.taobao_act1,
                Constant.taobao_act2, Constant.taobao_act3, Constant.taobao_act4, Constant.meituan_icon,
                Constant.meituan_act2, Constant.suning_act1, Constant.suning_act2, Constant.suning_act3);
        acHot.findViewById(R.id.act5).performClick();
        // Runs posted work first, so a start that act5 posted would be caught by the null check.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void minePromotionsOpenTheirUrlsOnceSignedIn() throws Exception {
        // Signs in before MainActivity is built in tab(2), because these Mine links are expected
        // to open only for a signed-in user.
        TestSupport.signIn("wx-web-links");
        // Mine is tab 2. act2 is paired with a literal URL, while the others use Constant values.
        tapAll(tab(2), new int[]{R.id.act2, R.id.egg, R.id.hongbao, R.id.guaka, R.id.chongzhi, R.id.mineAct1,
                R.id.mineAct2, R.id.mineAct3, R.id.mineAct4, R.id.mineAct5, R.id.mineAct6},
                "https://t.vip.com/E5CMHxRZEM9", Constant.mineEgg, Constant.mineHongbao, Constant.mineGuaka,
                Constant.mineChongzhi, Constant.mineAct1, Constant.mineAct2, Constant.mineAct3, Constant.mineAct4,
                Constant.mineAct5, Constant.mineAct6);
    }

    @Test
    public void aboutAndLoginLinksOpenTheWebPage() {
        View about = Robolectric.buildActivity(AboutActivity.class).setup().get().findViewById(android.R.id.content);
        tapAll(about, new int[]{R.id.user, R.id.privacy}, Constant.user_agreement_url, Constant.privacy_policy_url);
        View login = Robolectric.buildActivity(LoginActivity.class).setup().get().findViewById(android.R.id.content);
        tapAll(login, new int[]{R.id.agreement, R.id.privacy}, Constant.user_agreement_url,
                Constant.privacy_policy_url);
    }

    /** The root view of MainActivity's tab at this index. */
    private static View tab(int index) {
        // Called on every tab() lookup, and each call builds a new MainActivity, so tabs from
        // different tests share no activity.
        TestSupport.startBackend();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        FragmentAdapter<?> adapter = (FragmentAdapter<?>) ((androidx.viewpager.widget.ViewPager)
                activity.findViewById(R.id.view_pager)).getAdapter();
        // Gives null if the adapter's fragment has no view yet. Callers then fail on their first
        // findViewById.
        return adapter.getItem(index).getView();
    }

    /** Taps each view and checks it opened the web page on its own URL; returns the last intent. */
    private static Intent tapAll(View root, int[] ids, String... urls) {
        // Collects the URLs seen. The size check after the loop fails if two ids opened the same
        // URL: for example, 2 ids and 1 distinct URL gives 1, not 2.
        Set<String> seen = new HashSet<>();
        Intent intent = null;
        for (int i = 0; i < ids.length; i++) {
            root.findViewById(ids[i]).performClick();
            // Idles before popping, so clicks that post their start to the looper are still
            // counted.
            shadowOf(Looper.getMainLooper()).idle();
            // Pops exactly one intent per click. A click that starts nothing yields null and fails
            // on the next line.
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(BaseActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(XPageWebViewFragment.class.getName(), intent.getStringExtra(XPageActivity.KEY_PAGE_CLASS));
            // URLs are matched by index, so the urls array must be at least as long as ids.
            assertEquals(urls[i], intent.getStringExtra(XPageWebViewFragment.KEY_URL));
            seen.add(intent.getStringExtra(XPageWebViewFragment.KEY_URL));
        }
        assertEquals(ids.length, seen.size());
        return intent;
    }

    /** Starts the activity that the intent names, as the system would. */
    @SuppressWarnings("unchecked")
    private static Activity open(Intent intent) {
        try {
            // The intent names its host class as a string, and the unchecked cast assumes it is an
            // Activity.
            Class<? extends Activity> host = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(host, intent).setup().get();
        } catch (ClassNotFoundException e) {
            // Rethrown as AssertionError so that a missing host class reports as a test failure.
            throw new AssertionError(e);
        }
    }

    private static void pressBack(Activity activity) {
        // Sends both halves of a Back press, down then up, as a real key would deliver them.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // Lets posted work such as history navigation or finishing run before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
