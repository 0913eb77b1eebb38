/*
 * Holds a brand name fixed at construction and a checked flag that starts false, so a new chip is
 * unselected until setCheck(true).
 */
package com.belsalia.mall.ui.category;

/**
 * A brand chip of the filter drawers; check marks it selected.
 */
public class FilterTagBrand {
    private String name;
    private boolean check;

    public FilterTagBrand(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
