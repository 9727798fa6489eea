/*
 * Wraps a list of ListBean routes, each an int id with a start and an end address as text.
 */
package com.rentano.jufengsiji.bean;

import java.util.List;

/**
 * A page of listening routes.
 */
public class SettingBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * Defaults to 0 when unset, which a caller cannot tell from a real 0.
         */
        private int id;
        /**
         * Addresses are stored as whole strings; this class does not split them into regions.
         */
        private String from_address;
        private String to_address;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getFrom_address() {
            return from_address;
        }

        public void setFrom_address(String from_address) {
            this.from_address = from_address;
        }

        public String getTo_address() {
            return to_address;
        }

        public void setTo_address(String to_address) {
            this.to_address = to_address;
        }
    }
}
