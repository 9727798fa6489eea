/*
 * Carries one driver application: its status and reason, the applicant's name and mobile, vehicle
 * details and six picture-related strings. All of them are plain mutable fields with no
 * validation.
 */
package com.rentano.jufengsiji.bean;

/**
 * The driver application: status -1 rejected (reason), 0 pending, 1 approved.
 */
public class BecomeDriverBean {
    /**
     * An int defaults to 0, so a reply that omits status reads as the pending value rather than
     * failing.
     */
    private int status;
    /**
     * Not tied to status by this class, so a stale reason survives a setStatus call unless it is
     * cleared too.
     */
    private String reason;
    private String name;
    private String mobile;
    private String nuclear_carrier;
    /**
     * The three size fields stay text such as "4.2"; any arithmetic must parse them first, and a
     * blank or non-numeric value makes Double.parseDouble throw NumberFormatException.
     */
    private String size_length;
    private String size_width;
    private String size_height;
    /**
     * Kept as entered; no format is checked.
     */
    private String car_num;
    /**
     * These six fields are stored as given strings. The accessors keep the underscored names, so
     * getCard_z pairs with card_z, and renaming a field means renaming both accessors.
     */
    private String card_z;
    private String card_f;
    private String license_z;
    private String license_f;
    private String license_driving;
    private String pic_car;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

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

    public String getNuclear_carrier() {
        return nuclear_carrier;
    }

    public void setNuclear_carrier(String nuclear_carrier) {
        this.nuclear_carrier = nuclear_carrier;
    }

    public String getSize_length() {
        return size_length;
    }

    public void setSize_length(String size_length) {
        this.size_length = size_length;
    }

    public String getSize_width() {
        return size_width;
    }

    public void setSize_width(String size_width) {
        this.size_width = size_width;
    }

    public String getSize_height() {
        return size_height;
    }

    public void setSize_height(String size_height) {
        this.size_height = size_height;
    }

    public String getCar_num() {
        return car_num;
    }

    public void setCar_num(String car_num) {
        this.car_num = car_num;
    }

    public String getCard_z() {
        return card_z;
    }

    public void setCard_z(String card_z) {
        this.card_z = card_z;
    }

    public String getCard_f() {
        return card_f;
    }

    public void setCard_f(String card_f) {
        this.card_f = card_f;
    }

    public String getLicense_z() {
        return license_z;
    }

    public void setLicense_z(String license_z) {
        this.license_z = license_z;
    }

    public String getLicense_f() {
        return license_f;
    }

    public void setLicense_f(String license_f) {
        this.license_f = license_f;
    }

    public String getLicense_driving() {
        return license_driving;
    }

    public void setLicense_driving(String license_driving) {
        this.license_driving = license_driving;
    }

    public String getPic_car() {
        return pic_car;
    }

    public void setPic_car(String pic_car) {
        this.pic_car = pic_car;
    }
}
