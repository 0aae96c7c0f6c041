/*
 * Mutable bean for one payee account record: an Alipay account, payee name, ID number, deposit
 * card and mobile, plus two Integer ids. Every field is private with a plain getter and setter and
 * no checks, so any field stays null until set.
 */
package com.cyvefen.rebate.entity;

public class UserPayeeAccount {

    /**
     * Boxed Integer, so an id that was never set reads as null rather than 0.
     */
    private Integer upaid;
    private Integer uid;
    /**
     * BindAccountFragment treats a record whose value here is null or empty as not bound, even
     * when the other fields are filled.
     */
    private String alipayAccount;
    private String payeeName;
    private String payeeIdNumber;
    private String depositCard;
    private String mobile;

    public Integer getUpaid() {
        return upaid;
    }

    public void setUpaid(Integer upaid) {
        this.upaid = upaid;
    }

    public Integer getUid() {
        return uid;
    }

    public void setUid(Integer uid) {
        this.uid = uid;
    }

    public String getAlipayAccount() {
        return alipayAccount;
    }

    public void setAlipayAccount(String alipayAccount) {
        this.alipayAccount = alipayAccount;
    }

    public String getPayeeName() {
        return payeeName;
    }

    public void setPayeeName(String payeeName) {
        this.payeeName = payeeName;
    }

    public String getPayeeIdNumber() {
        return payeeIdNumber;
    }

    public void setPayeeIdNumber(String payeeIdNumber) {
        this.payeeIdNumber = payeeIdNumber;
    }

    public String getDepositCard() {
        return depositCard;
    }

    public void setDepositCard(String depositCard) {
        this.depositCard = depositCard;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
