/*
 * checkVip must hold only when the VIP flag is 1 and the end date is still ahead. Values written
 * through the UserConstant setters must come back from storage through init() after the statics
 * are cleared as a new process would find them.
 */
package com.cyvefen.rebate.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cyvefen.rebate.core.UserConstant;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * UserConstant.checkVip and the user values kept across a restart (MMKVUtils).
 */
@RunWith(RobolectricTestRunner.class)
public class UserConstantTest {

    /**
     * The current time shifted by whole days, in the same text format as the VIP dates; for
     * example, offset 1 gives this moment tomorrow, and -1 gives it yesterday.
     */
    private static String day(int offset) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                .format(new Date(System.currentTimeMillis() + offset * 86400000L));
    }

    /** The statics as a fresh process has them, before UserConstant.init(). */
    @After
    public void resetStatics() {
        UserConstant.isVip = 0;
        UserConstant.vipStartDate = UserConstant.vipEndDate = UserConstant.userName = "";
        UserConstant.userPhone = UserConstant.userAvatar = "";
        UserConstant.availableBalance = UserConstant.comingMoney = UserConstant.totalRebateAmount = null;
        UserConstant.invitationCode = null;
    }

    @Test
    public void vipNeedsFlagOneAndAnEndDateAhead() {
        // Each row is {flag, end date, expected}: only flag 1 with tomorrow's date passes, while a
        // past date, flag 0 or 2, or an empty or null end date all fail.
        Object[][] cases = {{1, day(1), true}, {1, day(-1), false}, {0, day(1), false}, {2, day(1), false},
            {1, "", false}, {1, null, false}};
        for (Object[] c : cases) {
            UserConstant.setVip(day(-30), (String) c[1], (Integer) c[0]);
            // The message joins the flag and the date, so a failing row names itself.
            assertEquals(c[0] + " " + c[1], c[2], UserConstant.checkVip());
        }
    }

    @Test
    public void valuesSurviveARestart() {
        String end = day(1);
        UserConstant.setVip("2024-01-01 00:00:00", end, 1);
        UserConstant.setName("小明");
        UserConstant.setUserPhone("13800000000");
        UserConstant.setAvailableBalance(12.5);
        UserConstant.setComingMoney(3.25);
        UserConstant.setTotalRebateAmount(20.0);
        UserConstant.setInvitationCode("ABC123");
        UserConstant.setAvatar("http://img/a.png");
        // Clears the in-memory values, so anything init() restores has to come from storage.
        resetStatics();
        UserConstant.init();
        assertEquals(Integer.valueOf(1), UserConstant.isVip);
        assertEquals("2024-01-01 00:00:00", UserConstant.vipStartDate);
        assertEquals(end, UserConstant.vipEndDate);
        // end is one day ahead, so the restored VIP status is still valid.
        assertTrue(UserConstant.checkVip());
        assertEquals("小明", UserConstant.userName);
        assertEquals("13800000000", UserConstant.userPhone);
        assertEquals(12.5, UserConstant.availableBalance, 0);
        assertEquals(3.25, UserConstant.comingMoney, 0);
        assertEquals(20.0, UserConstant.totalRebateAmount, 0);
        assertEquals("ABC123", UserConstant.invitationCode);
        assertEquals("http://img/a.png", UserConstant.userAvatar);
    }
}
