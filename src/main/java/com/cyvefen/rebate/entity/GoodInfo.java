/*
 * A plain data holder that Gson fills through its fields; it has getters only, so its values come
 * solely from the parsed JSON.
 */
package com.cyvefen.rebate.entity;

/**
 * One goods item as the goods list, search and seckill calls return it (read by Gson).
 */
public class GoodInfo {
    /**
     * Gson matches JSON keys to these field names, so renaming a field leaves it null after
     * parsing.
     */
    private String goodsId;
    private String goodsTitle;
    private String goodsMainPicture;
    private String goodsDetailUrl;
    private String platform;
    private String brandName;
    /**
     * Prices and commission are boxed Doubles, so a key missing from the JSON gives null rather
     * than 0, and unboxing it would throw.
     */
    private Double marketPrice;
    private Double currentPrice;
    private Double userCommission;

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsTitle() {
        return goodsTitle;
    }

    public String getGoodsMainPicture() {
        return goodsMainPicture;
    }

    public String getGoodsDetailUrl() {
        return goodsDetailUrl;
    }

    public String getPlatform() {
        return platform;
    }

    public String getBrandName() {
        return brandName;
    }

    public Double getMarketPrice() {
        return marketPrice;
    }

    public Double getCurrentPrice() {
        return currentPrice;
    }

    public Double getUserCommission() {
        return userCommission;
    }
}
