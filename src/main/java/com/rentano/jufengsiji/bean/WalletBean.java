/*
 * Holds the balance as text and a list of ListBean records, each with a description, create time,
 * sign and amount.
 */
package com.rentano.jufengsiji.bean;

import java.util.List;

/**
 * The balance and a page of wallet records (sign 1 income).
 */
public class WalletBean {
    /**
     * The balance is text such as "56.20" and needs parsing before any comparison.
     */
    private String balance;
    private List<ListBean> list;

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String desc;
        private String create_time;
        /**
         * Only 1 has a stated meaning. Any other value, including the 0 an unset field gets, is
         * left for callers to read.
         */
        private int sign;
        /**
         * The amount is text, kept apart from sign; parse it before any sum.
         */
        private String money;

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public int getSign() {
            return sign;
        }

        public void setSign(int sign) {
            this.sign = sign;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }
    }
}
