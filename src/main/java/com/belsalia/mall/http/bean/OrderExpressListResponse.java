/*
 * Describes how an order's goods are split into packages. data lists one ExpressInfo per package,
 * each with carrier details, tracking entries and the products in it, so a screen can build one
 * tab per package titled by expressNum. The "-1" group holds goods with no shipment, so code
 * should test orderExpressId before treating the carrier fields as a real shipment.
 */
package com.belsalia.mall.http.bean;

import com.belsalia.mall.http.CommonResponse;

import java.util.List;

/**
 * The packages of an order. A package whose orderExpressId is "-1" holds the goods not shipped
 * yet.
 */
public class OrderExpressListResponse extends CommonResponse {

    private List<ExpressInfo> data;

    public List<ExpressInfo> getData() {
        return data;
    }

    public static class ExpressInfo {
        /**
         * Compared as a string: "-1" marks the not-yet-shipped group, so test it with equals
         * rather than a numeric parse.
         */
        private String orderExpressId;
        /**
         * The package's number, shown as its tab title.
         */
        private String expressNum;
        private String expressName;
        private String expressNo;
        private String expressCode;
        /**
         * The tracking entries.
         */
        private List<ExpressItemList> expressItemList;
        /**
         * The goods in this package.
         */
        private List<ProductResponseListDTO> productResponseList;

        public String getOrderExpressId() {
            return orderExpressId;
        }

        public String getExpressNum() {
            return expressNum;
        }

        public String getExpressName() {
            return expressName;
        }

        /**
         * Only the carrier fields and the tracking list have setters, so they are the only parts
         * code can change after parsing.
         */
        public void setExpressName(String expressName) {
            this.expressName = expressName;
        }

        public String getExpressNo() {
            return expressNo;
        }

        public void setExpressNo(String expressNo) {
            this.expressNo = expressNo;
        }

        public String getExpressCode() {
            return expressCode;
        }

        public void setExpressCode(String expressCode) {
            this.expressCode = expressCode;
        }

        public List<ExpressItemList> getExpressItemList() {
            return expressItemList;
        }

        public void setExpressItemList(List<ExpressItemList> expressItemList) {
            this.expressItemList = expressItemList;
        }

        public List<ProductResponseListDTO> getProductResponseList() {
            return productResponseList;
        }
    }

    /**
     * One tracking entry.
     */
    public static class ExpressItemList {
        /**
         * acceptTime stays as the sent string, and no ordering of the entries is applied here.
         */
        private String acceptTime;
        private String remark;

        public String getAcceptTime() {
            return acceptTime;
        }

        public String getRemark() {
            return remark;
        }
    }

    /**
     * One product in a package.
     */
    public static class ProductResponseListDTO {
        private String productId;
        private String proName;
        private String proIcon;
        private String proBrand;
        private String proModel;
        /**
         * The price stays a string as sent.
         */
        private String proPrice;
        /**
         * An int, so a missing count reads as 0.
         */
        private int buyNumber;

        public String getProductId() {
            return productId;
        }

        public String getProName() {
            return proName;
        }

        public String getProIcon() {
            return proIcon;
        }

        public String getProBrand() {
            return proBrand;
        }

        public String getProModel() {
            return proModel;
        }

        public String getProPrice() {
            return proPrice;
        }

        public int getBuyNumber() {
            return buyNumber;
        }
    }
}
