/*
 * Pairs a phone number with a name as two mutable strings; both stay null until their setters run.
 */
package com.rentano.jufengsiji.bean;

/**
 * A saved login account.
 */
public class LogingBean {
    private String phone;
    private String name;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
