package com.cyvefen.rebate.money;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.cyvefen.rebate.R;
import com.cyvefen.rebate.TestSupport;
import com.cyvefen.rebate.core.DataLink;

import org.junit.After;
import org.robolectric.android.controller.ActivityController;

/**
 * Base of the order, withdrawal and payee account tests: resets the DataLink statics they
 * touch; small helpers.
 */
abstract class MoneyPages {

    static final String BIND = "{\"alipayAccount\":\"pay@example.com\",\"payeeName\":\"张三\",\"payeeIdNumber\":\"1101\"}";

    @After
    public void resetDataLink() {
        DataLink.account = null;
        DataLink.orderDetail = null;
        DataLink.withdrawalGoTo = false;
        DataLink.needReloadAccount = false;
        DataLink.loginSuccess = false;
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** The started page once its first answer has hidden the view of that id. */
    static <T extends Activity> T settled(ActivityController<T> controller, int hiddenId) {
        T page = controller.setup().get();
        TestSupport.waitFor(() -> page.findViewById(hiddenId).getVisibility() == View.GONE);
        return page;
    }

    /** Fills the field, taps the button and lets the tap settle. */
    static void tap(View button, View field, String value) {
        ((TextView) field).setText(value);
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Fills BindAccount's form and taps bind. */
    static void bind(Activity page, String account, String name, String idNumber) {
        ((TextView) page.findViewById(R.id.alipayAccount)).setText(account);
        ((TextView) page.findViewById(R.id.realName)).setText(name);
        tap(page.findViewById(R.id.bindAccount), page.findViewById(R.id.sfz), idNumber);
    }

    /** A call to rm-mine as the signed-in user, which the backend must take. */
    static void call(String name, String json) throws Exception {
        String body = TestSupport.postMine(name, json);
        assertTrue(body, body.contains("\"code\":200"));
    }
}
