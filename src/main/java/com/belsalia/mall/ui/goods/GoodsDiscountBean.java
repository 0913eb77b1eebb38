/*
 * Holds one discount rule's type label, description text and numeric rule type; the two texts can
 * be replaced, while the rule type is fixed when the object is built.
 */
package com.belsalia.mall.ui.goods;

public class GoodsDiscountBean {
    private int ruleType;
    private String typeDesc;
    private String desc;

    /**
     * The argument order (typeDesc, desc, ruleType) differs from the field order, so callers must
     * pass the two strings in this order.
     */
    public GoodsDiscountBean(String typeDesc, String desc, int ruleType) {
        this.typeDesc = typeDesc;
        this.desc = desc;
        this.ruleType = ruleType;
    }

    public int getRuleType() {
        return ruleType;
    }

    public String getTypeDesc() {
        return typeDesc;
    }

    public void setTypeDesc(String typeDesc) {
        this.typeDesc = typeDesc;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
