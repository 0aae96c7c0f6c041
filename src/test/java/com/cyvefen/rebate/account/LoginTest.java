/*
 * Covers sign-in: while signed out, every Mine entry must open LoginActivity, and the WeChat
 * button must refuse to proceed until the agreement is ticked. A WeChat auth answer delivered
 * through WXEntryActivity must sign the user in and fill the Mine tab; a cancelled or refused
 * answer must toast and leave the user signed out. UserPresenter.userinfo must report a refusal to
 * its view. reset clears the static WeChat and login state, because statics persist between tests
 * in one JVM.
 */
package com.cyvefen.rebate.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvefen.rebate.R;
import com.cyvefen.rebate.TestSupport;
import com.cyvefen.rebate.activity.LoginActivity;
import com.cyvefen.rebate.activity.MainActivity;
import com.cyvefen.rebate.core.Constant;
import com.cyvefen.rebate.core.DataLink;
import com.cyvefen.rebate.core.UserConstant;
import com.cyvefen.rebate.presenters.UserPresenter;
import com.cyvefen.rebate.presenters.view.IUserView;
import com.cyvefen.rebate.utils.TokenUtils;
import com.cyvefen.rebate.view.MainViewPager;
import com.cyvefen.rebate.wxapi.WXEntryActivity;
import com.jpeng.jptabbar.JPTabBar;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.xuexiang.xui.adapter.FragmentAdapter;

import java.util.concurrent.CompletableFuture;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * The login page and login completion through WXEntryActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * Every clickable entry on the Mine tab; while there is no token, each one must start
     * LoginActivity.
     */
    private static final int[] MINE_ENTRIES = {R.id.userInfo, R.id.setting, R.id.message, R.id.withdrawal,
            R.id.myOrder, R.id.findOrder, R.id.act2, R.id.egg, R.id.hongbao, R.id.guaka, R.id.chongzhi,
            R.id.mineAct1, R.id.mineAct2, R.id.mineAct3, R.id.mineAct4, R.id.mineAct5, R.id.mineAct6};

    /**
     * Kept so a test can pause and resume MainActivity after signing in, which lets Mine show the
     * new user values.
     */
    private ActivityController<MainActivity> main;

    @After
    public void reset() {
        shadowOf(Looper.getMainLooper()).idle();
        // Cleared so the next test sees no WeChat API until its own agreed login creates one.
        Constant.wx_api = null;
        DataLink.loginFragment = null;
        DataLink.loginSuccess = false;
    }

    /** A tap, then the main looper runs (ButterKnife's click debounce is released there). */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** MainActivity on its Mine tab; returns Mine's views (AcHot shares some ids). */
    private View openMine() {
        TestSupport.startBackend();
        main = Robolectric.buildActivity(MainActivity.class).setup();
        // Child 2 of the tab bar is the Mine tab; selecting it gives Mine's fragment a view to
        // search.
        tap(((JPTabBar) main.get().findViewById(R.id.main_tabbar)).getChildAt(2));
        MainViewPager pager = main.get().findViewById(R.id.view_pager);
        // Item 2 of the pager adapter is the Mine fragment, and its root view scopes the id
        // lookups.
        return ((FragmentAdapter<?>) pager.getAdapter()).getItem(2).getView();
    }

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The login page from Mine's setting entry, agreement ticked and WeChat asked. */
    private static LoginActivity askWeChat(View mine) {
        tap(mine.findViewById(R.id.setting));
        // Builds the login page from the intent that the setting tap started, as the app would.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, nextStarted()).setup().get();
        tap(login.findViewById(R.id.isAgree));
        tap(login.findViewById(R.id.wechatLogin));
        return login;
    }

    /**
     * WeChat's part: the auth answer as WeChat sends it (its extras are the Resp's bundle). The
     * real SDK refuses that intent (no WeChat checksum: "intent not from weixin msg"), so the answer
     * is then handed to the built activity's onResp.
     */
    private static void answer(int errCode, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        Bundle extras = new Bundle();
        // toBundle copies errCode and code into the extras, so the started activity and the direct
        // onResp call see the same answer.
        resp.toBundle(extras);
        Robolectric.buildActivity(WXEntryActivity.class, new Intent().putExtras(extras)).setup().get().onResp(resp);
    }

    @Test
    public void everyMineEntryWithoutTokenOpensLogin() {
        View mine = openMine();
        for (int id : MINE_ENTRIES) {
            tap(mine.findViewById(id));
            assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        }
    }

    @Test
    public void wechatLoginNeedsAgreementThenAsksWeChatAndCloseGoesBack() {
        TestSupport.startBackend();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login.findViewById(R.id.wechatLogin));
        // Without the agreement, only a toast appears and no WeChat API is created.
        assertEquals("请先阅读并同意下方协议", ShadowToast.getTextOfLatestToast());
        assertNull(Constant.wx_api);
        tap(login.findViewById(R.id.isAgree));
        tap(login.findViewById(R.id.wechatLogin));
        // With the agreement, the API is created, but WeChat is not installed under Robolectric,
        // so the not-installed toast appears.
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
        assertNotNull(Constant.wx_api);
        tap(login.findViewById(R.id.close));
        // Close finishes the page asynchronously, hence waitFor.
        TestSupport.waitFor(login::isFinishing);
    }

    @Test
    public void wechatAnswerSignsInAndMineShowsUser() {
        View mine = openMine();
        LoginActivity login = askWeChat(mine);
        answer(BaseResp.ErrCode.ERR_OK, "wx-login-ok");
        TestSupport.waitFor(login::isFinishing);
        assertTrue(TokenUtils.hasToken());
        // Mine's values are only checked after this pause and resume, so they are expected to
        // refresh on resume.
        main.pause().resume();
        assertEquals("返利用户", ((TextView) mine.findViewById(R.id.userName)).getText().toString());
        // Only the available balance carries the ￥ prefix; the coming and total amounts are plain
        // numbers.
        assertEquals("￥88.5", ((TextView) mine.findViewById(R.id.availableBalance)).getText().toString());
        assertEquals("25.14", ((TextView) mine.findViewById(R.id.comingMoney)).getText().toString());
        assertEquals("156.8", ((TextView) mine.findViewById(R.id.totalRebateAmount)).getText().toString());
        ImageView avatar = mine.findViewById(R.id.userImg);
        // The avatar loads asynchronously; waitFor polls until the drawable no longer comes from
        // the default resource.
        TestSupport.waitFor(() -> shadowOf(avatar.getDrawable()).getCreatedFromResId() != R.mipmap.default_tx);
    }

    @Test
    public void cancelledOrRefusedLoginToastsAndKeepsSignedOut() {
        LoginActivity login = askWeChat(openMine());
        answer(BaseResp.ErrCode.ERR_USER_CANCEL, null);
        TestSupport.waitFor(() -> ShadowToast.showedToast("微信登录已取消"));
        // ERR_OK with an empty code must still fail: the toast joins the WeChat-login prefix with
        // the failure reason.
        answer(BaseResp.ErrCode.ERR_OK, "");
        TestSupport.waitFor(() -> ShadowToast.showedToast("微信登录失败,登录失败"));
        assertFalse(TokenUtils.hasToken());
        assertFalse(login.isFinishing());
    }

    @Test
    public void refusedUserinfoTellsViewAndFillsNothing() {
        TestSupport.startBackend();
        // Holds the first failure message, so the test thread can wait for a callback that may
        // arrive on another thread.
        CompletableFuture<String> failure = new CompletableFuture<>();
        new UserPresenter(new IUserView() {
            @Override
            public void success(int flag, Object obj) {
            }

            @Override
            public void failed(String msg) {
                failure.complete(msg);
            }
        }).userinfo();
        TestSupport.waitFor(failure::isDone);
        // With no signIn, the server refuses; the message gets the WeChat-login prefix and the
        // user name stays empty.
        assertEquals("微信登录失败,请先登录", failure.join());
        assertEquals("", UserConstant.userName);
    }
}
