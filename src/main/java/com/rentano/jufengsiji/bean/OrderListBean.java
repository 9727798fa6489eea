/*
 * Wraps a page of ListBean summaries. Each summary carries an int id and a text out_trade_no, an
 * int status, a boolean receipt flag and an int refund state, plus goods, regions, money, create
 * time and staff mobile. Regions here are single strings, unlike the lists in OrderDetailsBean.
 */
package com.rentano.jufengsiji.bean;

import java.util.List;

/**
 * A page of the driver's orders in one status.
 */
public class OrderListBean {
    /**
     * getList returns null when no page was set, so a missing page and an empty one differ.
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
         * id is numeric and defaults to 0 when unset; out_trade_no is separate text, and nothing
         * here links the two.
         */
        private int id;
        private String out_trade_no;
        private int status;
        /**
         * Unlike the int statuses beside it, this is a boolean that defaults to false, read
         * through isStatus_receipt.
         */
        private boolean status_receipt;
        /**
         * Defaults to 0 when unset, like the field of the same name in OrderDetails2Bean.
         */
        private int status_deposit_refund;
        private String goods_name;
        /**
         * One string per region here, whereas OrderDetailsBean holds a list, so sharing display
         * code between them needs a join or a split.
         */
        private String send_region;
        private String receive_region;
        /**
         * Amounts are text such as "80.00" and are parsed by callers.
         */
        private String money;
        private String money_deposit;
        private String create_time;
        private String staff_mobile;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getOut_trade_no() {
            return out_trade_no;
        }

        public void setOut_trade_no(String out_trade_no) {
            this.out_trade_no = out_trade_no;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public boolean isStatus_receipt() {
            return status_receipt;
        }

        public void setStatus_receipt(boolean status_receipt) {
            this.status_receipt = status_receipt;
        }

        public int getStatus_deposit_refund() {
            return status_deposit_refund;
        }

        public void setStatus_deposit_refund(int status_deposit_refund) {
            this.status_deposit_refund = status_deposit_refund;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getSend_region() {
            return send_region;
        }

        public void setSend_region(String send_region) {
            this.send_region = send_region;
        }

        public String getReceive_region() {
            return receive_region;
        }

        public void setReceive_region(String receive_region) {
            this.receive_region = receive_region;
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

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getStaff_mobile() {
            return staff_mobile;
        }

        public void setStaff_mobile(String staff_mobile) {
            this.staff_mobile = staff_mobile;
        }
    }
}
