/*
 * Plain mutable holder for the display and quantity data of one product, with optional
 * tag-selection, mix-info and flag fields. Nothing is validated or derived; every value is read
 * back exactly as it was set.
 */
package com.belsalia.mall.ui.goods;

import com.belsalia.mall.bean.SpuSelectTag;
import com.belsalia.mall.http.bean.QueryProductDetailResponse;

public class CommonGoodsBean {
    private String picUrl;
    private float price;
    private String name;
    private String brand;
    private String model;
    private String productId;
    /**
     * minNumber and multiplyQuantity are stored as given; the bean never checks a quantity against
     * them, and both stay 0 when the no-arg constructor is used.
     */
    private int minNumber;
    private int multiplyQuantity;
    private SpuSelectTag selectTag;
    /**
     * A boxed Integer, so it stays null until setReleaseFlag is called; callers that unbox
     * getReleaseFlag must handle null.
     */
    private Integer releaseFlag;

    private boolean isStrict;

    public void setStrict(boolean strict) {
        isStrict = strict;
    }

    public boolean isStrict() {
        return isStrict;
    }

    public void setReleaseFlag(Integer releaseFlag) {
        this.releaseFlag = releaseFlag;
    }

    public CommonGoodsBean() {

    }

    /**
     * Leaves selectTag, mixInfo and releaseFlag null and isStrict false; set them afterwards where
     * needed.
     */
    public CommonGoodsBean(String picUrl, float price, String name, String brand, String model, String productId,
                           int minNumber, int multiplyQuantity) {
        this.picUrl = picUrl;
        this.price = price;
        this.name = name;
        this.brand = brand;
        this.model = model;
        this.productId = productId;
        this.minNumber = minNumber;
        this.multiplyQuantity = multiplyQuantity;
    }

    /**
     * An ordinary field declared mid-class; it is null unless setMixInfo is called.
     */
    private QueryProductDetailResponse.Data.MallMixProductInfoDTO mixInfo;

    public void setMixInfo(QueryProductDetailResponse.Data.MallMixProductInfoDTO mixInfo) {
        this.mixInfo = mixInfo;
    }

    public QueryProductDetailResponse.Data.MallMixProductInfoDTO getMixInfo() {
        return mixInfo;
    }

    public SpuSelectTag getSelectTag() {
        return selectTag;
    }

    public void setSelectTag(SpuSelectTag selectTag) {
        this.selectTag = selectTag;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public int getMinNumber() {
        return minNumber;
    }

    public int getMultiplyQuantity() {
        return multiplyQuantity;
    }

    public Integer getReleaseFlag() {
        return releaseFlag;
    }

    public void setMultiplyQuantity(int multiplyQuantity) {
        this.multiplyQuantity = multiplyQuantity;
    }

    public void setMinNumber(int minNumber) {
        this.minNumber = minNumber;
    }
}
