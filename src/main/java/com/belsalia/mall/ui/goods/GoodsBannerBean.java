/*
 * Holds one banner entry: a URL in strUlr and a type that the banner adapter compares against
 * TYPE_IMAGE and TYPE_VIDEO. Neither field is validated.
 */
package com.belsalia.mall.ui.goods;

public class GoodsBannerBean {
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;

    private String strUlr;
    private int type;

    public GoodsBannerBean(int type, String strUlr) {
        this.type = type;
        this.strUlr = strUlr;
    }

    public String getStrUlr() {
        return strUlr;
    }

    public void setStrUlr(String strUlr) {
        this.strUlr = strUlr;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
