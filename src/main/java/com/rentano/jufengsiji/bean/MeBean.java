/*
 * Because one class serves several replies, any instance holds values only in the fields that
 * reply filled, and the rest stay null, 0 or false. Accessors keep the underscored names, such as
 * isIs_apply for is_apply.
 */
package com.rentano.jufengsiji.bean;

/**
 * The user (status_driver -1/0/1, status_agreement 0 none, 1 submitted, 2 signed); also the upload
 * reply (url) and the Alipay order string (pay_info).
 */
public class MeBean {
    private String name;
    private String mobile;
    /**
     * The balance is text, not a number, so compare or add it only after parsing.
     */
    private String balance;
    private String avatar;
    private boolean is_apply;
    /**
     * Both statuses default to 0 when unset. For status_agreement that equals "none", so a missing
     * field and a real 0 look alike.
     */
    private int status_driver;
    private int status_agreement;
    private String url;
    /**
     * Passed on as given; this class does not parse or split it.
     */
    private String pay_info;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public boolean isIs_apply() {
        return is_apply;
    }

    public void setIs_apply(boolean is_apply) {
        this.is_apply = is_apply;
    }

    public int getStatus_driver() {
        return status_driver;
    }

    public void setStatus_driver(int status_driver) {
        this.status_driver = status_driver;
    }

    public int getStatus_agreement() {
        return status_agreement;
    }

    public void setStatus_agreement(int status_agreement) {
        this.status_agreement = status_agreement;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPay_info() {
        return pay_info;
    }

    public void setPay_info(String pay_info) {
        this.pay_info = pay_info;
    }
}
