/*
 * A read-only record of one order that Gson fills by field name; it has getters only and no logic.
 */
package com.cyvefen.rebate.entity;

/**
 * One rebate order of the user as order/list returns it (read by Gson).
 */
public class Order {
    private String platformName;
    /**
     * Times stay as the backend's strings; DateUtil.strToDate turns the "yyyy-MM-dd HH:mm:ss" form
     * into a Date and gives null for anything else.
     */
    private String createTime;
    /**
     * Amounts are boxed Doubles: a key absent from the JSON stays null, and unboxing it into a
     * double would throw.
     */
    private Double rebateAmount;
    private Double orderAmount;
    private String rebateTime;
    private String imgUrl;
    private String goodsTitle;
    private String storeName;
    private String orderNumber;
    private String orderCreateTime;

    public String getPlatformName() {
        return platformName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public Double getRebateAmount() {
        return rebateAmount;
    }

    public Double getOrderAmount() {
        return orderAmount;
    }

    public String getRebateTime() {
        return rebateTime;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getGoodsTitle() {
        return goodsTitle;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getOrderCreateTime() {
        return orderCreateTime;
    }
}
