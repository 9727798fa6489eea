/*
 * Holds one receipt's values as strings plus a list of image URLs; nothing is computed or checked.
 */
package com.rentano.jufengsiji.bean;

import java.util.List;

/**
 * A receipt: fees, freight, their total, remark, time, state and photo URLs.
 */
public class LookOrderBean {
    private String money_warehousing;
    private String money_other;
    private String money;
    /**
     * Stored as given, not summed here: setting money_warehousing "10", money_other "5" and money
     * "100" leaves money_all unchanged unless it is set itself.
     */
    private String money_all;
    private String remark;
    private String time;
    /**
     * Display text only; there is no numeric status here to test against.
     */
    private String status_desc;
    /**
     * getImages returns null when no list was set, so loops need a null check; an empty list holds
     * no photos.
     */
    private List<String> images;

    public String getMoney_warehousing() {
        return money_warehousing;
    }

    public void setMoney_warehousing(String money_warehousing) {
        this.money_warehousing = money_warehousing;
    }

    public String getMoney_other() {
        return money_other;
    }

    public void setMoney_other(String money_other) {
        this.money_other = money_other;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getMoney_all() {
        return money_all;
    }

    public void setMoney_all(String money_all) {
        this.money_all = money_all;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getStatus_desc() {
        return status_desc;
    }

    public void setStatus_desc(String status_desc) {
        this.status_desc = status_desc;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }
}
