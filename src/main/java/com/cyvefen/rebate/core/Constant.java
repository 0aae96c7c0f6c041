/*
 * Holds app-wide static state: the WeChat API handle shared by the login screen and the WeChat
 * reply activity, fixed page addresses, and the header sent with backend requests. The address
 * fields are non-final statics, so any code may reassign them before a page reads them. getHeader
 * builds its map anew on each call and reads the token at that moment.
 */
package com.cyvefen.rebate.core;

import com.cyvefen.rebate.utils.TokenUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.util.HashMap;
import java.util.Map;

/**
 * Addresses the pages open in the web page, the WeChat API of the running login, and the request
 * header that names the signed-in user. The shop addresses are placeholders.
 */
public class Constant {

    /**
     * Set by LoginFragment before it asks WeChat; WXEntryActivity hands WeChat's answer to it.
     */
    public static IWXAPI wx_api;

    /**
     * Addresses of the agreement and privacy pages, one field each.
     */
    public static String user_agreement_url = "http://rebate.example/agreement.html";
    public static String privacy_policy_url = "http://rebate.example/privacy.html";

    /**
     * One address per shop platform, each in its own field, read by field name rather than from a
     * collection.
     */
    public static String taobao_icon = "http://shop.example/taobao";
    public static String tianmao_icon = "http://shop.example/tianmao";
    public static String jd_icon = "http://shop.example/jd";
    public static String pdd_icon = "http://shop.example/pdd";
    public static String meituan_icon = "http://shop.example/meituan";
    public static String suning_icon = "http://shop.example/suning";
    public static String vph_icon = "http://shop.example/vipshop";
    public static String kaola_icon = "http://shop.example/kaola";

    /**
     * Activity addresses named by platform and number; the numbering is not contiguous
     * (meituan_act2 stands alone), so nothing can loop over them by index.
     */
    public static String pdd_act1 = "http://shop.example/pdd/act1";
    public static String pdd_act2 = "http://shop.example/pdd/act2";
    public static String pdd_act3 = "http://shop.example/pdd/act3";
    public static String pdd_act4 = "http://shop.example/pdd/act4";
    public static String taobao_act1 = "http://shop.example/taobao/act1";
    public static String taobao_act2 = "http://shop.example/taobao/act2";
    public static String taobao_act3 = "http://shop.example/taobao/act3";
    public static String taobao_act4 = "http://shop.example/taobao/act4";
    public static String meituan_act2 = "http://shop.example/meituan/act2";
    public static String suning_act1 = "http://shop.example/suning/act1";
    public static String suning_act2 = "http://shop.example/suning/act2";
    public static String suning_act3 = "http://shop.example/suning/act3";

    /**
     * Addresses under the mine path, one field per entry.
     */
    public static String mineEgg = "http://shop.example/mine/egg";
    public static String mineHongbao = "http://shop.example/mine/hongbao";
    public static String mineGuaka = "http://shop.example/mine/guaka";
    public static String mineChongzhi = "http://shop.example/mine/chongzhi";
    public static String mineAct1 = "http://shop.example/mine/act1";
    public static String mineAct2 = "http://shop.example/mine/act2";
    public static String mineAct3 = "http://shop.example/mine/act3";
    public static String mineAct4 = "http://shop.example/mine/act4";
    public static String mineAct5 = "http://shop.example/mine/act5";
    public static String mineAct6 = "http://shop.example/mine/act6";

    /**
     * The request header: the kept token, which names the user to the backend.
     */
    public static Map<String, String> getHeader() {
        // A fresh map per call, so a caller that adds its own headers does not change another
        // request's.
        Map<String, String> header = new HashMap<>();
        // The token is read now, so a header map taken before sign-in never gains the token later;
        // HttpUtil drops the entry only when this value is null.
        header.put("token", TokenUtils.getToken());
        return header;
    }
}
