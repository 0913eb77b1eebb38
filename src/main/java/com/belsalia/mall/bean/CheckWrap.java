/*
 * Pairs an item with a selection flag; the item is fixed and only the flag can change.
 */
package com.belsalia.mall.bean;

/**
 * An item with a checked flag.
 */
public class CheckWrap<T> {

    /**
     * final, so a wrapper always refers to the same item; getCotent returns it.
     */
    private final T cotent;
    private boolean check;

    public CheckWrap(T cotent, boolean check) {
        this.cotent = cotent;
        this.check = check;
    }

    public T getCotent() {
        return cotent;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
