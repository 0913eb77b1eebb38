/*
 * Immutable holder of one parameter row: an int type, a name and a description, all set once by
 * the constructor with no setters.
 */
package com.belsalia.mall.ui.goods;

/**
 * One parameter row of the goods detail (type decides the icon, see UIUtils.getParamImg).
 */
public class GoodsMoreInfoBean {
    private int paramType;
    private String name;
    private String desc;

    public GoodsMoreInfoBean(int paramType, String name, String desc) {
        this.paramType = paramType;
        this.name = name;
        this.desc = desc;
    }

    public int getParamType() {
        return paramType;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }
}
