/*
 * Holds process-wide static state: the server endpoint URLs and mutable flags and objects that
 * screens share. The URLs are built once, at class initialisation, in declaration order. So server
 * must be set before home_service and mine_service, and those two before the endpoint fields that
 * append to them. Assigning server later does not rebuild any URL. Every endpoint string is fixed
 * to the server value read at load time.
 */
package com.cyvefen.rebate.core;

import com.cyvefen.rebate.base.BaseFragment;
import com.cyvefen.rebate.entity.Order;
import com.cyvefen.rebate.entity.UserPayeeAccount;

public class DataLink {

    // The system property rebate.server (e.g. http://127.0.0.1:8090) points both services at
    // another server; read once, when this class loads.
    public static String server = System.getProperty("rebate.server", "https://203.0.113.10:8090");
    //home_service
    public static String home_service = server + "/rm-home/app/";
    //mine_service
    public static String mine_service = server + "/rm-mine/app/";

    /**
     * These flags have no locking or volatile marker. They live as long as the process and return
     * to these defaults only if the class is loaded again.
     */
    public static int mainLoadLayout = 1;
    public static boolean isLoadAgain = false;
    public static boolean needReloadAccount = false;

    public static boolean isLowOrderDetailPage = false;
    public static boolean isLoadOrderList = false;
    public static BaseFragment loginFragment;
    public static boolean loginSuccess = false;
    public static boolean withdrawalGoTo = false;
    public static boolean cancelState = false;

    /**
     * Stays null until some caller assigns it, so readers must handle the null case.
     */
    public static Order orderDetail = null;

    /**
     * 登陆接口
     */
    public static String wechatLogin_url = mine_service + "login";
    /**
     * 订单列表接口
     */
    public static String orderlist_url = mine_service + "order/list";

    /**
     * 意见反馈接口
     */
    public static String feedback_url = mine_service + "feedback/sub";

    /**
     * 用户中心信息接口
     */
    public static String userinfo_url = mine_service + "userInfo";

    /*获取我的账户信息接口*/
    public static String queryPayeeAccount_url = mine_service + "queryPayeeAccount";

    /*提现申请接口*/
    public static String cashApply_url = mine_service + "cash/apply";
    /*提现记录接口*/
    public static String cashApplyList_url = mine_service + "cashApplyList";
    /*我的账户绑定收款账户*/
    public static String bindPayeeAccount_url = mine_service + "bindPayeeAccount";
    /**
     * 我的账户解绑收款账户
     */
    public static String unbindPayeeAccount_url = mine_service + "unbindPayeeAccount";

    /**
     * 商品列表
     */
    public static String goodslist_url = home_service + "goods/list";

    /**
     * 商品搜索列表
     */
    public static String searchGoods_url = home_service + "goods/search";

    /**
     * 秒杀活动商品列表
     */
    public static String seckillGoods_url = home_service + "goods/seckill";

    /**
     * 商品短链接口
     */
    public static String genShortLink_url = home_service + "goods/genShortLink";

    /**
     * Null until something assigns it. Any reader must check for null before use.
     */
    public static UserPayeeAccount account;
}
