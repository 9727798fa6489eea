/*
 * Models a three-level region tree: each AddressBean holds ChildBean entries, each ChildBean holds
 * ChildBean2 leaves, and every level carries its own id, name and check flag. The classes only
 * store values, so moving the check mark between entries is left to the code that edits them.
 */
package com.rentano.jufengsiji.bean;

import java.util.List;

/**
 * A region (province, city, district); check marks the picked one in the address popup.
 */
public class AddressBean {
    private int id;
    private String name;
    /**
     * Defaults to false, so an entry whose flag is never set starts unchecked.
     */
    private boolean check;
    /**
     * getChild returns null, not an empty list, whenever setChild was never called, so loops over
     * it need a null check.
     */
    private List<ChildBean> child;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public List<ChildBean> getChild() {
        return child;
    }

    public void setChild(List<ChildBean> child) {
        this.child = child;
    }

    public static class ChildBean {
        private int id;
        private String name;
        private boolean check;
        private List<ChildBean2> child;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public List<ChildBean2> getChild() {
            return child;
        }

        public void setChild(List<ChildBean2> child) {
            this.child = child;
        }

        /**
         * The deepest level has no child list, so the tree stops at three levels.
         */
        public static class ChildBean2 {
            private int id;
            private String name;
            private boolean check;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }
        }
    }
}
