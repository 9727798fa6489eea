/*
 * Holds an open order's header (trade number, status text, money, deposit, customer, order time,
 * remark) and a list of ListBean goods rows. Unlike OrderDetails2Bean, rows here have no
 * coordinates, use send_address and receive_address rather than send_addr, and give each region as
 * a list of strings. Code moving data between the two classes must map these names by hand.
 */
package com.rentano.jufengsiji.bean;

import java.util.List;

/**
 * An open order with its goods rows.
 */
public class OrderDetailsBean {
    private String out_trade_no;
    /**
     * Only the status text is kept; there is no numeric status to branch on.
     */
    private String status_desc;
    /**
     * money and money_deposit are text amounts and must be parsed before any arithmetic.
     */
    private String money;
    private String money_deposit;
    private String user_name;
    private String user_mobile;
    /**
     * A single order_time stands in place of the five stage times in OrderDetails2Bean.
     */
    private String order_time;
    private String remark;
    /**
     * getList returns null when unset.
     */
    private List<ListBean> list;

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public void setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }

    public String getStatus_desc() {
        return status_desc;
    }

    public void setStatus_desc(String status_desc) {
        this.status_desc = status_desc;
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

    public String getOrder_time() {
        return order_time;
    }

    public void setOrder_time(String order_time) {
        this.order_time = order_time;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * Goods name, volume and weight are text, with no units attached here.
         */
        private String goods_name;
        private String volume;
        private String weight;
        /**
         * Full address text; the matching regions are held separately below.
         */
        private String send_address;
        private String receive_address;
        /**
         * Region names in order, e.g. ["X", "Y", "Z"]. String.join("", list) gives "XYZ", and a
         * null list throws NullPointerException there, so check it first.
         */
        private List<String> send_region;
        private List<String> receive_region;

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

        public String getSend_address() {
            return send_address;
        }

        public void setSend_address(String send_address) {
            this.send_address = send_address;
        }

        public String getReceive_address() {
            return receive_address;
        }

        public void setReceive_address(String receive_address) {
            this.receive_address = receive_address;
        }

        public List<String> getSend_region() {
            return send_region;
        }

        public void setSend_region(List<String> send_region) {
            this.send_region = send_region;
        }

        public List<String> getReceive_region() {
            return receive_region;
        }

        public void setReceive_region(List<String> receive_region) {
            this.receive_region = receive_region;
        }
    }
}
