/*
 * Immutable tab descriptor: a title and an int type fixed at construction.
 */
package com.belsalia.mall.http.bean;

/**
 * A tab: its title and the type it stands for.
 */
public class CommonTabBean {

    private final String name;
    private final int type;

    public CommonTabBean(String name, int type) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }
}
