/*
 * Models one order with its header values for status, money, customer, remark and five stage
 * times, then a list of ListBean goods rows. Each row carries its own send, receive and driver
 * coordinates plus four boolean flags. Nothing here derives one field from another, so status and
 * status_desc, or the times and the status, agree only if the source sends them that way.
 */
package com.rentano.jufengsiji.bean;

import java.util.List;

/**
 * One of the driver's orders: times, refund state and the goods rows with their button flags.
 */
public class OrderDetails2Bean {
    /**
     * The numeric status sits beside its text. Branching code should test this int, since
     * status_desc is free text.
     */
    private int status;
    private String status_desc;
    /**
     * Held as text, so a value like "007" keeps its leading zeros.
     */
    private String out_trade_no;
    /**
     * Both amounts are text such as "300.00"; callers parse them, this class does not.
     */
    private String money;
    private String money_deposit;
    /**
     * The customer's name and mobile are stored as given, with no format check.
     */
    private String user_name;
    private String user_mobile;
    private String remark;
    /**
     * The five times are unparsed strings, and any of them is null when never set, so display code
     * should not assume all five are present.
     */
    private String create_time;
    private String receive_time;
    private String car_time;
    private String finish_time;
    private String cancel_time;
    /**
     * Defaults to 0 when unset, which cannot be told apart here from a real 0.
     */
    private int status_deposit_refund;
    /**
     * getList returns null when unset, so check it before reading rows.
     */
    private List<ListBean> list;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatus_desc() {
        return status_desc;
    }

    public void setStatus_desc(String status_desc) {
        this.status_desc = status_desc;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public void setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getMoney_deposit() {
        return money_deposit;
    }

    public void setMoney_deposit(String money_deposit) {
        this.money_deposit = money_deposit;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getUser_mobile() {
        return user_mobile;
    }

    public void setUser_mobile(String user_mobile) {
        this.user_mobile = user_mobile;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getReceive_time() {
        return receive_time;
    }

    public void setReceive_time(String receive_time) {
        this.receive_time = receive_time;
    }

    public String getCar_time() {
        return car_time;
    }

    public void setCar_time(String car_time) {
        this.car_time = car_time;
    }

    public String getFinish_time() {
        return finish_time;
    }

    public void setFinish_time(String finish_time) {
        this.finish_time = finish_time;
    }

    public String getCancel_time() {
        return cancel_time;
    }

    public void setCancel_time(String cancel_time) {
        this.cancel_time = cancel_time;
    }

    public int getStatus_deposit_refund() {
        return status_deposit_refund;
    }

    public void setStatus_deposit_refund(int status_deposit_refund) {
        this.status_deposit_refund = status_deposit_refund;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One goods row. Its id identifies the row and is separate from the order's out_trade_no.
     */
    public static class ListBean {
        private int id;
        private String goods_name;
        private String volume;
        private String weight;
        private String send_addr;
        /**
         * Coordinates are strings, so placing a marker needs Double.parseDouble: "31.23" gives
         * 31.23, while null throws NullPointerException and "" throws NumberFormatException.
         */
        private String send_lat;
        private String send_lng;
        private String receive_addr;
        private String receive_lat;
        private String receive_lng;
        /**
         * The driver's position is stored on each row rather than on the order, so with several
         * rows each holds its own copy.
         */
        private String driver_lat;
        private String driver_lng;
        private String city_name;
        /**
         * Each flag defaults to false, so a reply that omits one reads the same as an explicit
         * false.
         */
        private boolean package_show;
        private boolean served_show;
        private boolean receipt_show;
        private boolean look_show;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getVolume() {
            return volume;
        }

        public void setVolume(String volume) {
            this.volume = volume;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public String getSend_addr() {
            return send_addr;
        }

        public void setSend_addr(String send_addr) {
            this.send_addr = send_addr;
        }

        public String getSend_lat() {
            return send_lat;
        }

        public void setSend_lat(String send_lat) {
            this.send_lat = send_lat;
        }

        public String getSend_lng() {
            return send_lng;
        }

        public void setSend_lng(String send_lng) {
            this.send_lng = send_lng;
        }

        public String getReceive_addr() {
            return receive_addr;
        }

        public void setReceive_addr(String receive_addr) {
            this.receive_addr = receive_addr;
        }

        public String getReceive_lat() {
            return receive_lat;
        }

        public void setReceive_lat(String receive_lat) {
            this.receive_lat = receive_lat;
        }

        public String getReceive_lng() {
            return receive_lng;
        }

        public void setReceive_lng(String receive_lng) {
            this.receive_lng = receive_lng;
        }

        public String getDriver_lat() {
            return driver_lat;
        }

        public void setDriver_lat(String driver_lat) {
            this.driver_lat = driver_lat;
        }

        public String getDriver_lng() {
            return driver_lng;
        }

        public void setDriver_lng(String driver_lng) {
            this.driver_lng = driver_lng;
        }

        public String getCity_name() {
            return city_name;
        }

        public void setCity_name(String city_name) {
            this.city_name = city_name;
        }

        /**
         * Boolean accessors put the is prefix on the underscored names, e.g. isPackage_show, so
         * callers must use that exact spelling.
         */
        public boolean isPackage_show() {
            return package_show;
        }

        public void setPackage_show(boolean package_show) {
            this.package_show = package_show;
        }

        public boolean isServed_show() {
            return served_show;
        }

        public void setServed_show(boolean served_show) {
            this.served_show = served_show;
        }

        public boolean isReceipt_show() {
            return receipt_show;
        }

        public void setReceipt_show(boolean receipt_show) {
            this.receipt_show = receipt_show;
        }

        public boolean isLook_show() {
            return look_show;
        }

        public void setLook_show(boolean look_show) {
            this.look_show = look_show;
        }
    }
}
