/*
 * Caches the signed-in user's profile and VIP state in static fields, each mirrored in MMKV
 * storage under the key names declared at the top. init loads every field from storage, falling
 * back to 0, an empty string or 0.0. Each setter assigns the field first and then writes the same
 * value through, which keeps memory and storage in step. checkPhone and checkVip read only the
 * in-memory fields. They reflect stored data only after init or a setter has run.
 */
package com.cyvefen.rebate.core;

import com.cyvefen.rebate.utils.DateUtil;
import com.cyvefen.rebate.utils.MMKVUtils;
import com.xuexiang.xutil.common.StringUtils;

public class UserConstant {

    public static String vipKey = "user_is_vip";
    public static String vipStartKey = "user_vip_start";
    public static String vipEndKey = "user_vip_end";

    public static String userNameKey = "user_name";

    public static String userPhoneKey = "user_phone";



    public static String invitationCodeKey = "user_invitationCode";

    public static String availableBalanceKey = "user_availableBalance";

    public static String comingMoneyKey = "user_comingMoney";

    public static String totalRebateAmountKey = "user_totalRebateAmount";

    public static String userAvatarKey = "user_avatar";

    public static String payOrderNo = "payOrderNo";

    /**
     * Only the value 1 counts as VIP in checkVip.
     */
    public static Integer isVip = 0;

    public static String vipStartDate = "";

    public static String vipEndDate = "";

    public static String userName = "";

    public static String userPhone = "";

    /**
     * This and the two Double fields below are null until init runs, so unboxing them earlier
     * would throw.
     */
    public static Double availableBalance = null;

    public static Double comingMoney = null;

    public static Double totalRebateAmount = null;

    public static String invitationCode = null;

    public static String userAvatar = "";



    /**
     * Call this before reading any field. Until then the fields hold their declaration defaults,
     * not the stored values.
     */
    public static void init(){
        isVip = MMKVUtils.getInt(vipKey,0);
        vipStartDate = MMKVUtils.getString(vipStartKey,"");
        vipEndDate = MMKVUtils.getString(vipEndKey,"");
        userName = MMKVUtils.getString(userNameKey,"");
        userPhone = MMKVUtils.getString(userPhoneKey,"");
        availableBalance = MMKVUtils.getDouble(availableBalanceKey,0.0);
        comingMoney = MMKVUtils.getDouble(comingMoneyKey,0.0);
        totalRebateAmount = MMKVUtils.getDouble(totalRebateAmountKey,0.0);
        invitationCode = MMKVUtils.getString(invitationCodeKey,"");
        userAvatar = MMKVUtils.getString(userAvatarKey,"");
    }

    /**
     * Updates all three VIP fields together, so the flag and its dates never come from different
     * calls.
     */
    public static void setVip(String vipStart, String vipEnd, int isvip){
        isVip = isvip;
        vipStartDate = vipStart;
        vipEndDate = vipEnd;

        MMKVUtils.put(vipKey,isvip);
        MMKVUtils.put(vipStartKey,vipStart);
        MMKVUtils.put(vipEndKey,vipEnd);
    }

    public static void setName(String name){
        userName = name;
        MMKVUtils.put(userNameKey,name);
    }

    public static void setAvailableBalance(Double amount){
        availableBalance = amount;
        MMKVUtils.put(availableBalanceKey,amount);
    }

    public static void setTotalRebateAmount(Double amount){
        totalRebateAmount = amount;
        MMKVUtils.put(totalRebateAmountKey,amount);
    }

    public static void setComingMoney(Double amount){
        comingMoney = amount;
        MMKVUtils.put(comingMoneyKey,amount);
    }

    public static void setInvitationCode(String invitationcode){
        invitationCode = invitationcode;
        MMKVUtils.put(invitationCodeKey,invitationcode);
    }

    public static void setAvatar(String avatar){
        userAvatar = avatar;
        MMKVUtils.put(userAvatarKey,avatar);
    }

    public static void setUserPhone(String phone){
        userPhone = phone;
        MMKVUtils.put(userPhoneKey,phone);
    }

    /**
     * True only when the in-memory phone is non-empty. It does not consult storage directly.
     */
    public static boolean checkPhone(){
        return !StringUtils.isEmpty(userPhone);
    }

    /**
     * Needs three things: a non-empty end date, isVip equal to 1, and a positive
     * DateUtil.getTwoSec result when the parsed end date is compared with now. For example, isVip
     * 0 with a future date gives false. isVip 1 with an empty end date returns false at the first
     * check.
     */
    public static boolean checkVip(){
        if (StringUtils.isEmpty(vipEndDate)){
            return false;
        }
        if (isVip == 1){
            return DateUtil.getTwoSec(DateUtil.strToDate(vipEndDate),DateUtil.getNow())>0;
        }
        return false;
    }



}
