/*
 * Robolectric tests of the payee account page. They bind, unbind, check the form's required fields
 * and check backend refusals. Each test signs in a distinct user code so that accounts bound in
 * one test don't show up in another. The MoneyPages helpers fill the form, wait for the page's
 * first answer and call the backend directly.
 */
package com.cyvefen.rebate.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.cyvefen.rebate.R;
import com.cyvefen.rebate.TestSupport;
import com.cyvefen.rebate.activity.BindAccountActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Binding and unbinding the payee account.
 */
@RunWith(RobolectricTestRunner.class)
public class BindAccountTest extends MoneyPages {

    /** The page once its account query has drawn the form or the bound account. */
    private static BindAccountActivity open(boolean bound) {
        // A bound user's page hides the bind button, and an unbound user's page hides the unbind
        // button, so waiting for that view to disappear means the account query has answered.
        return settled(Robolectric.buildActivity(BindAccountActivity.class), bound ? R.id.bindAccount : R.id.unbindAccount);
    }

    private static void confirmUnbind(BindAccountActivity page) {
        // Unbinding goes through a confirmation dialog; the message is checked, and then only the
        // positive button sends the request.
        page.findViewById(R.id.unbindAccount).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("是否继续解绑收款账号", text(dialog.findViewById(android.R.id.message)));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void bindShowsTheAccountAndUnbindShowsTheFormAgain() throws Exception {
        // A newly signed-in user has no account, so the form is drawn.
        TestSupport.signIn("bind");
        BindAccountActivity page = open(false);
        bind(page, "pay@example.com", "张三", "1101");
        // After a successful bind the bind button hides, and the three values entered are shown as
        // the bound account.
        TestSupport.waitFor(() -> page.findViewById(R.id.bindAccount).getVisibility() == View.GONE);
        assertEquals("pay@example.com", text(page.findViewById(R.id.alipayAccountText)));
        assertEquals("张三", text(page.findViewById(R.id.realNameText)));
        assertEquals("1101", text(page.findViewById(R.id.sfzText)));

        confirmUnbind(page);
        // After unbinding, the unbind button hides, a toast confirms it and the account input is
        // visible again.
        TestSupport.waitFor(() -> page.findViewById(R.id.unbindAccount).getVisibility() == View.GONE);
        assertTrue(ShadowToast.showedToast("解绑成功"));
        assertEquals(View.VISIBLE, page.findViewById(R.id.alipayAccount).getVisibility());
    }

    @Test
    public void bindNamesTheFirstMissingField() throws Exception {
        TestSupport.signIn("bind-missing");
        BindAccountActivity page = open(false);
        bind(page, "", "张三", "1101");
        // Each toast is read straight after the tap without waiting. With one field empty at a
        // time, the message names that field, in the order account, name, ID number.
        assertEquals("请输入支付宝账号", ShadowToast.getTextOfLatestToast());
        bind(page, "pay@example.com", "", "1101");
        assertEquals("请输入支付宝实名姓名", ShadowToast.getTextOfLatestToast());
        bind(page, "pay@example.com", "张三", "");
        assertEquals("请输入身份证号", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backendRefusalsToast() throws Exception {
        TestSupport.signIn("bind-refused");
        BindAccountActivity form = open(false);
        // A single space gets past the page's empty check, so the backend's refusal message is
        // what shows, and the bind button is enabled again afterwards.
        bind(form, " ", "张三", "1101");
        TestSupport.waitFor(() -> ShadowToast.showedToast("支付宝账号不能为空"));
        assertTrue(form.findViewById(R.id.bindAccount).isEnabled());

        // Binding directly through the backend makes the next page open in its bound state.
        call("bindPayeeAccount", BIND);
        BindAccountActivity bound = open(true);
        // Unbinding behind the page's back makes its own unbind request fail with "未绑定收款账号", and
        // the unbind button must then be enabled again.
        call("unbindPayeeAccount", "{}");
        confirmUnbind(bound);
        TestSupport.waitFor(() -> ShadowToast.showedToast("未绑定收款账号"));
        assertTrue(bound.findViewById(R.id.unbindAccount).isEnabled());
    }
}
