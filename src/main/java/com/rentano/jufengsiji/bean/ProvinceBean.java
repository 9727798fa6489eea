/*
 * Holds a name, description and others text, and returns the name from toString.
 */
package com.rentano.jufengsiji.bean;

/**
 * A picker option; the picker shows its name.
 */
public class ProvinceBean {
    private String name;
    private String description;
    private String others;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getOthers() {
        return others;
    }

    public void setOthers(String others) {
        this.others = others;
    }

    @Override
    public String toString() {
        // Returns the raw field, so an unset name makes toString return null, and description and
        // others never show.
        return name;
    }
}
