/*
 * Wraps a list of ListBean rows, each describing one open order with sender and receiver
 * addresses, price, time, contact, goods and package text. Every value except combine_id is a
 * string, so the class does no arithmetic or formatting, and callers parse what they need.
 */
package com.rentano.jufengsiji.bean;

import java.util.List;

/**
 * A page of the open orders.
 */
public class HomeBean {
    /**
     * getList returns null whenever setList was never called, so iterate only after a null check.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * The only numeric field. It defaults to 0 when unset, which cannot be told apart from a
         * real 0.
         */
        private int combine_id;
        private String send_addr;
        private String receive_addr;
        /**
         * Kept as text such as "120.50". Summing rows needs parsing, and parsing to double brings
         * binary rounding, e.g. 0.1 + 0.2 gives 0.30000000000000004.
         */
        private String money;
        /**
         * Stored as received text, so sorting on it compares characters, not instants.
         */
        private String time;
        private String staff_name;
        private String staff_mobile;
        private String goods_name;
        private String desc;
        /**
         * Weight and volume are text too, with no unit attached in this class.
         */
        private String weight;
        private String volume;
        private String package_desc;

        public int getCombine_id() {
            return combine_id;
        }

        public void setCombine_id(int combine_id) {
            this.combine_id = combine_id;
        }

        public String getSend_addr() {
            return send_addr;
        }

        public void setSend_addr(String send_addr) {
            this.send_addr = send_addr;
        }

        public String getReceive_addr() {
            return receive_addr;
        }

        public void setReceive_addr(String receive_addr) {
            this.receive_addr = receive_addr;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getStaff_name() {
            return staff_name;
        }

        public void setStaff_name(String staff_name) {
            this.staff_name = staff_name;
        }

        public String getStaff_mobile() {
            return staff_mobile;
        }

        public void setStaff_mobile(String staff_mobile) {
            this.staff_mobile = staff_mobile;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public String getVolume() {
            return volume;
        }

        public void setVolume(String volume) {
            this.volume = volume;
        }

        public String getPackage_desc() {
            return package_desc;
        }

        public void setPackage_desc(String package_desc) {
            this.package_desc = package_desc;
        }
    }
}
