/*
 * Robolectric tests of the withdrawal page and the withdrawal records page. Each test signs in a
 * fresh user, and the available balance is set locally through UserConstant. The payee account is
 * bound either through the bind page or straight through the backend with call(). Pages are opened
 * with settled(), which waits for the account or records query to hide a view before the test
 * continues.
 */
package com.cyvefen.rebate.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvefen.rebate.R;
import com.cyvefen.rebate.TestSupport;
import com.cyvefen.rebate.activity.BindAccountActivity;
import com.cyvefen.rebate.activity.WithdrawalActivity;
import com.cyvefen.rebate.activity.WithdrawalListActivity;
import com.cyvefen.rebate.adapter.WithdrawalAdapter;
import com.cyvefen.rebate.core.UserConstant;
import com.cyvefen.rebate.entity.UserCashApply;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * The withdrawal page with its balance rule, and the withdrawal records.
 */
@RunWith(RobolectricTestRunner.class)
public class WithdrawalTest extends MoneyPages {

    /**
     * Enters the amount and taps withdraw, with the main looper idled so that page-side checks
     * have toasted before the caller reads them.
     */
    private static void apply(WithdrawalActivity page, String amount) {
        tap(page.findViewById(R.id.withdrawal), page.findViewById(R.id.withdrawalPrice), amount);
    }

    /**
     * Takes the next started activity off the application's queue, so each check sees only the
     * newest start.
     */
    private static String nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void bindFromWithdrawalThenApplyAndOpenRecords() throws Exception {
        TestSupport.signIn("withdraw");
        UserConstant.setAvailableBalance(88.5);
        ActivityController<WithdrawalActivity> controller = Robolectric.buildActivity(WithdrawalActivity.class);
        // This user has no account yet, so the page settles when the account text hides, and it
        // shows the balance 88.5 set above.
        WithdrawalActivity page = settled(controller, R.id.alipayAccount);
        TextView balance = page.findViewById(R.id.availableBalance);
        assertEquals("88.5", text(balance));

        page.findViewById(R.id.bindAccount).performClick();
        assertEquals(BindAccountActivity.class.getName(), nextStarted());
        // The bind button only records the start, so the test builds the bind page itself; that
        // page finishes once the bind succeeds.
        BindAccountActivity bindPage = Robolectric.buildActivity(BindAccountActivity.class).setup().get();
        bind(bindPage, "pay@example.com", "张三", "1101");
        TestSupport.waitFor(bindPage::isFinishing);
        // Pausing and resuming lets the withdrawal page query the account again, after which the
        // bind button hides and the bound account shows.
        controller.pause().resume();
        TestSupport.waitFor(() -> page.findViewById(R.id.bindAccount).getVisibility() == View.GONE);
        assertEquals("pay@example.com", text(page.findViewById(R.id.alipayAccount)));

        // Withdrawing 10 from 88.5 leaves 78.5, a toast confirms it and the amount field is
        // cleared.
        apply(page, "10");
        TestSupport.waitFor(() -> text(balance).equals("78.5"));
        assertTrue(ShadowToast.showedToast("提现申请成功"));
        assertEquals("", text(page.findViewById(R.id.withdrawalPrice)));
        page.findViewById(R.id.withdrawalList).performClick();
        assertEquals(WithdrawalListActivity.class.getName(), nextStarted());
    }

    @Test
    public void applyNeedsAccountAmountBelowBalanceAndBackendConsent() throws Exception {
        TestSupport.signIn("withdraw-rules");
        UserConstant.setAvailableBalance(88.5);
        // Without an account the page asks for one before it looks at the amount.
        apply(settled(Robolectric.buildActivity(WithdrawalActivity.class), R.id.alipayAccount), "10");
        assertEquals("请先绑定收款账号", ShadowToast.getTextOfLatestToast());

        call("bindPayeeAccount", BIND);
        WithdrawalActivity page = settled(Robolectric.buildActivity(WithdrawalActivity.class), R.id.bindAccount);
        // Both an empty amount and "." are treated as missing; the reset in between stops the
        // second check from passing on the first toast.
        apply(page, "");
        assertEquals("请输入提取金额", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        apply(page, ".");
        assertEquals("请输入提取金额", ShadowToast.getTextOfLatestToast());
        // 88.5 equals the balance and is refused, so the amount must be strictly below the
        // balance.
        apply(page, "88.5");
        assertEquals("可用提现返利金额不足", ShadowToast.getTextOfLatestToast());
        // -1 gets past the page's checks and the backend refuses it, so the test polls for the
        // toast instead of reading it at once.
        apply(page, "-1");
        TestSupport.waitFor(() -> ShadowToast.showedToast("金额不正确"));
    }

    /** The records page of a new user; with one application when applied. */
    private static WithdrawalListActivity records(String code, boolean applied) throws Exception {
        TestSupport.signIn(code);
        // Binds and then applies for 12.5 through the backend, leaving one pending record.
        if (applied) {
            call("bindPayeeAccount", BIND);
            call("cash/apply", "{\"alipayAccount\":\"pay@example.com\",\"amount\":12.5}");
        }
        // With a record the page settles when nodata hides; without one it settles when the list
        // hides.
        return settled(Robolectric.buildActivity(WithdrawalListActivity.class), applied ? R.id.nodata : R.id.withdrawalList);
    }

    @Test
    public void recordsListTheApplicationsOrShowNodata() throws Exception {
        RecyclerView list = records("records", true).findViewById(R.id.withdrawalList);
        TestSupport.waitFor(() -> list.getChildCount() == 1);
        View row = list.getChildAt(0);
        assertEquals("pay@example.com", text(row.findViewById(R.id.account)));
        // The backend sets the creation time when the application is made, so only its leading
        // "20" is checked.
        assertTrue(text(row.findViewById(R.id.createTime)).startsWith("20"));
        assertEquals("12.5元", text(row.findViewById(R.id.amount)));
        assertEquals("待审核", text(row.findViewById(R.id.state)));

        // A user with no applications sees nodata instead of the list.
        assertEquals(View.VISIBLE, records("records-none", false).findViewById(R.id.nodata).getVisibility());
    }

    @Test
    public void eachDealStatusHasItsTextAndColour() throws Exception {
        RecyclerView list = records("records-states", true).findViewById(R.id.withdrawalList);
        // Entries holding only a dealStatus are enough to test the status text and colour, and
        // refresh replaces the backend's one record with these three.
        List<UserCashApply> three = new Gson().fromJson("[{\"dealStatus\":1},{\"dealStatus\":2},{\"dealStatus\":3}]",
                new TypeToken<List<UserCashApply>>() { }.getType());
        ((WithdrawalAdapter) list.getAdapter()).refresh(three);
        TestSupport.waitFor(() -> list.getChildCount() == 3);
        String[] states = {"待审核", "待打款", "已打款"};
        int[] colours = {R.color.bg_start2, R.color.login_text, R.color.weixin_bg};
        for (int i = 0; i < 3; i++) {
            TextView state = list.getChildAt(i).findViewById(R.id.state);
            assertEquals(states[i], text(state));
            // The expected colour is resolved from its resource through the list's context, so it
            // matches the text colour the adapter set.
            assertEquals(list.getContext().getColor(colours[i]), state.getCurrentTextColor());
        }
    }
}
