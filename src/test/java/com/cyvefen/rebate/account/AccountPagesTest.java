/*
 * Drives the settings, about, feedback, find-order and bind-phone pages under Robolectric and
 * checks what each page shows, which activity each tap starts, which toasts appear and what the
 * backend answers. Each page is opened through open, which starts the backend before building the
 * activity. Taps go through tap, which drains the main looper so posted work has finished before
 * the assertions run. The SMS events are gathered by one shared EventHandler, and reset
 * unregisters it after every test. The last test calls page callbacks from a worker thread and
 * expects their effects to be visible on return.
 */
package com.cyvefen.rebate.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.cyvefen.rebate.R;
import com.cyvefen.rebate.TestSupport;
import com.cyvefen.rebate.activity.AboutActivity;
import com.cyvefen.rebate.activity.BindAccountActivity;
import com.cyvefen.rebate.activity.BindPhoneActivity;
import com.cyvefen.rebate.activity.FeedbackActivity;
import com.cyvefen.rebate.activity.FindOrderActivity;
import com.cyvefen.rebate.activity.SettingActivity;
import com.cyvefen.rebate.core.UserConstant;
import com.cyvefen.rebate.presenters.view.ISettingView;
import com.cyvefen.rebate.presenters.view.IUserView;
import com.cyvefen.rebate.utils.TokenUtils;
import com.xuexiang.xui.widget.dialog.MiniLoadingDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * Settings, about, feedback, find order and bind phone.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountPagesTest {

    /**
     * Only the bind-phone test registers smsListener, so this list stays empty in the other tests
     * and fills in the order the SMS service reports events.
     */
    private final List<String> smsEvents = new ArrayList<>();
    private final EventHandler smsListener = new EventHandler() {
        @Override
        public void afterEvent(int event, int result, Object data) {
            // Kept as "event/result" strings, so the bind test can compare the whole sequence
            // against one list literal.
            smsEvents.add(event + "/" + result);
        }
    };

    @After
    public void reset() {
        // Runs whatever is still queued on the main looper, such as countdown posts, so it runs
        // inside this test and not in the next one.
        shadowOf(Looper.getMainLooper()).idle();
        // Unregistering in an @After method also removes the listener when an assertion fails
        // before the test's end.
        SMSSDK.unregisterEventHandler(smsListener);
    }

    /** A tap, then the main looper runs (ButterKnife's click debounce is released there). */
    private static void tap(Activity activity, int id) {
        // performClick runs the click listener synchronously; the idle after it lets work posted
        // by that listener run.
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static <T extends Activity> T open(Class<T> page) {
        TestSupport.startBackend();
        // setup() drives create, start, resume and the first layout, so views and hosted fragments
        // exist when this returns.
        return Robolectric.buildActivity(page).setup().get();
    }

    private static Fragment page(Activity activity) {
        // The page fragment sits in the content container, which is how the last test reaches the
        // page's view interfaces.
        return ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    private static String nextStarted() {
        // Pops the oldest started intent that has not been read yet, so calls must follow the taps
        // in the same order.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void settingsShowUserOpenEntriesAndLogout() throws Exception {
        TestSupport.signIn("settings-user");
        UserConstant.setName("返利用户");
        UserConstant.setInvitationCode("RB8K2Q001");
        SettingActivity settings = open(SettingActivity.class);
        assertEquals("返利用户", text(settings, R.id.userName));
        assertEquals("RB8K2Q001", text(settings, R.id.invitationCode));
        // No phone was set in this test, so the phone line is expected hidden.
        assertEquals(View.GONE, settings.findViewById(R.id.phone).getVisibility());
        ImageView avatar = settings.findViewById(R.id.userImg);
        // No avatar was set, so the image must still come from the default mipmap resource.
        assertEquals(R.mipmap.default_tx, shadowOf(avatar.getDrawable()).getCreatedFromResId());
        // entries and pages are parallel arrays: tapping entries[i] must start pages[i], and each
        // tap is followed by exactly one nextStarted.
        int[] entries = {R.id.bindPhone, R.id.about, R.id.feedback, R.id.accounts};
        Class<?>[] pages = {BindPhoneActivity.class, AboutActivity.class, FeedbackActivity.class,
                BindAccountActivity.class};
        for (int i = 0; i < entries.length; i++) {
            tap(settings, entries[i]);
            assertEquals(pages[i].getName(), nextStarted());
        }
        // Logout must clear the token and finish the settings page.
        tap(settings, R.id.logout);
        assertFalse(TokenUtils.hasToken());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void settingsShowPhoneInsteadOfBindEntryAndNoLogoutSignedOut() {
        // No signIn here, so there is no token; a stored phone replaces the bind entry, and logout
        // is hidden.
        UserConstant.setUserPhone("13800138000");
        SettingActivity settings = open(SettingActivity.class);
        assertEquals("13800138000", text(settings, R.id.phone));
        assertEquals(View.GONE, settings.findViewById(R.id.bindPhone).getVisibility());
        assertEquals(View.GONE, settings.findViewById(R.id.logout).getVisibility());
    }

    @Test
    public void aboutShowsManifestVersion() {
        assertEquals("1.0.0", text(open(AboutActivity.class), R.id.version));
    }

    @Test
    public void feedbackNeedsTextThenReachesBackendAndGoesBack() throws Exception {
        TestSupport.signIn("feedback-user");
        FeedbackActivity feedback = open(FeedbackActivity.class);
        // With the text empty, the toast is expected straight after the tap, without waiting on
        // the backend.
        tap(feedback, R.id.subFeedback);
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) feedback.findViewById(R.id.feedbackInfo)).setText("返利到账太慢");
        tap(feedback, R.id.subFeedback);
        // The backend answers off the main thread, so waitFor polls until the success toast has
        // been shown and the page is finishing.
        TestSupport.waitFor(() -> ShadowToast.showedToast("提交成功，感谢您的反馈！") && feedback.isFinishing());
    }

    @Test
    public void feedbackRefusalToastsServerMessage() {
        // Without signIn, the backend refuses, its message is toasted and the page stays open.
        FeedbackActivity feedback = open(FeedbackActivity.class);
        ((EditText) feedback.findViewById(R.id.feedbackInfo)).setText("未登录的反馈");
        tap(feedback, R.id.subFeedback);
        TestSupport.waitFor(() -> ShadowToast.showedToast("请先登录"));
        assertFalse(feedback.isFinishing());
    }

    @Test
    public void findOrderNeedsNumberThenReportsNotFound() {
        FindOrderActivity find = open(FindOrderActivity.class);
        tap(find, R.id.findOrder);
        assertEquals("请输入正确的订单号", ShadowToast.getTextOfLatestToast());
        ((EditText) find.findViewById(R.id.orderNo)).setText("20240615001");
        tap(find, R.id.findOrder);
        // No waitFor here: once the tap's idle returns, the loading dialog must already be
        // dismissed and the not-found toast shown.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof MiniLoadingDialog);
        assertFalse(loading.isShowing());
        assertEquals("20240615001 订单不存在，如已付款请联系客服", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bindPhoneSendsCodeCountsDownAndVerifiesOnlyTheRightCode() {
        // Registered before the page opens so the listener hears every event the page triggers.
        SMSSDK.registerEventHandler(smsListener);
        BindPhoneActivity bind = open(BindPhoneActivity.class);
        tap(bind, R.id.sendVerCode);
        assertEquals("请输入手机号!", ShadowToast.getTextOfLatestToast());
        ((EditText) bind.findViewById(R.id.mobile)).setText("13800138000");
        // Robolectric's frames otherwise add 15 ms of clock to every tick's relayout.
        ShadowChoreographer.setFrameDelay(Duration.ZERO);
        tap(bind, R.id.sendVerCode);
        Button send = bind.findViewById(R.id.sendVerCode);
        // Straight after a successful send, the button shows the full 60 seconds and is disabled.
        assertEquals("发送验证码 (60s)", send.getText().toString());
        assertFalse(send.isEnabled());
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
        // The sent code is read from the last SMSSDK.TAG log line, taking its final four
        // characters.
        List<ShadowLog.LogItem> sms = ShadowLog.getLogsForTag(SMSSDK.TAG);
        String message = sms.get(sms.size() - 1).msg;
        String code = message.substring(message.length() - 4);
        EditText verCode = bind.findViewById(R.id.verCode);
        // A code that surely differs from the real one: "1111" if the real code is "0000",
        // otherwise "0000".
        verCode.setText(code.equals("0000") ? "1111" : "0000");
        tap(bind, R.id.bindPhone);
        Dialog loading = ShadowDialog.getLatestDialog();
        assertFalse(loading.isShowing());
        // A wrong code toasts an error naming the phone and leaves the stored phone empty.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("is wrong for 13800138000"));
        assertEquals("", UserConstant.userPhone);
        verCode.setText(code);
        tap(bind, R.id.bindPhone);
        // One send event followed by two submit events, for the wrong attempt and the right
        // attempt in that order.
        assertEquals(List.of("2/-1", "3/0", "3/-1"), smsEvents);
        assertFalse(loading.isShowing());
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertEquals("13800138000", UserConstant.userPhone);
        // Advancing the clock 60 seconds runs every countdown tick, after which the button is
        // enabled again with its plain label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertTrue(send.isEnabled());
        assertEquals("发送验证码", send.getText().toString());
    }

    /** Answers on a worker thread return at once; a left bind page no longer hears the SMS service. */
    @Test
    public void pageAnswersFromWorkerReturnAndLeftBindPageStopsListening() throws Exception {
        TestSupport.startBackend();
        ActivityController<BindPhoneActivity> bind = Robolectric.buildActivity(BindPhoneActivity.class).setup();
        IUserView bindView = (IUserView) page(bind.get());
        // No waitFor after callFromWorker: the toast must already be the latest one when the call
        // returns.
        TestSupport.callFromWorker(() -> bindView.failed("发送失败"));
        assertEquals("发送失败", ShadowToast.getTextOfLatestToast());
        // The page's SMS listener, read through reflection; after destroy it must be gone from
        // SMSSDK's static HANDLERS list.
        Object listener = ReflectionHelpers.getField(bindView, "eh");
        bind.pause().stop().destroy();
        assertFalse(ReflectionHelpers.<List<?>>getStaticField(SMSSDK.class, "HANDLERS").contains(listener));

        FeedbackActivity feedback = open(FeedbackActivity.class);
        ISettingView view = (ISettingView) page(feedback);
        TestSupport.callFromWorker(() -> view.failed("请稍后再试"));
        assertEquals("请稍后再试", ShadowToast.getTextOfLatestToast());
        // A failure keeps the feedback page open, while success(null) below must toast and finish
        // it.
        assertFalse(feedback.isFinishing());
        TestSupport.callFromWorker(() -> view.success(null));
        assertEquals("提交成功，感谢您的反馈！", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
    }
}
