package com.cyvefen.rebate.entity;

/**
 * One withdrawal application as cashApplyList returns it; dealStatus 1 pending review, 2 awaiting payout, 3 paid.
 */
public class UserCashApply {
    private String alipayAccount;
    private String createTime;
    private Double amount;
    private Integer dealStatus;

    public String getAlipayAccount() {
        return alipayAccount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public Double getAmount() {
        return amount;
    }

    public Integer getDealStatus() {
        return dealStatus;
    }
}
