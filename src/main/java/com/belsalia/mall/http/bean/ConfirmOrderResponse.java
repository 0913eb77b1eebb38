/*
 * Models the data of an order confirmation. The data field holds one Data object that lists
 * companies, usable coupons, products and promotion activities. It also carries the member level,
 * a confirmation id and type, and several price figures. ProductList entries each carry
 * ActivitysDTO items, and PromotionActivityListDTO entries each carry ActionSkuDtosDTO items.
 * ActionSkuDtosDTO is declared on the outer class rather than inside Data, so other code refers to
 * it as ConfirmOrderResponse.ActionSkuDtosDTO. Every member is a plain accessor; nothing here
 * computes totals or applies coupons or discounts.
 */
package com.belsalia.mall.http.bean;

import com.belsalia.mall.bean.CombinePreviewCompanyInfo;
import com.belsalia.mall.bean.OneCouponBean;
import com.belsalia.mall.http.CommonResponse;

import java.util.List;

public class ConfirmOrderResponse extends CommonResponse {

    /**
     * Null until setData is called.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Mixes primitive and boxed types. originPrice, discount, coldOriginPrice and
     * commonOriginPrice are primitive floats, and userIdentity is an int, so all of these read 0
     * when absent. confirmActionAmount, confirmType and onlyATL are boxed and read null when
     * absent, so code that unboxes them must check for null first.
     */
    public static class Data {
        /**
         * May be null.
         */
        private List<CombinePreviewCompanyInfo> companies;

        /**
         * Stored as received; this class does not filter or apply the coupons.
         */
        private List<OneCouponBean> enableCoupons;

        /**
         * The level id and name are independent strings, and nothing here checks that they
         * describe the same level.
         */
        private String mallVipLevelId;

        private String mallVipLevelName;

        /**
         * A boxed Boolean. Testing it directly in an if statement unboxes it and throws
         * NullPointerException when it is null; Boolean.TRUE.equals(getOnlyATL()) avoids that.
         */
        private Boolean onlyATL;

        private float originPrice;
        /**
         * May be null.
         */
        private List<ProductList> productList;
        private List<PromotionActivityListDTO> promotionActivityList;
        /**
         * A primitive int, so an unset value reads 0 and cannot be told apart from an explicit 0.
         */
        private int userIdentity;

        /**
         * CalcExpressPriceResponse.Data also carries a confirmOrderId, and nothing in these
         * classes ties the two values together.
         */
        private String confirmOrderId;
        /**
         * A boxed Integer whose values are not interpreted here. Comparing two Integers with ==
         * compares references outside the cached small range.
         */
        private Integer confirmType;

        /**
         * Stored apart from the prices; no method here subtracts it from originPrice or any other
         * amount.
         */
        private float discount;

        private float coldOriginPrice;

        private float commonOriginPrice;

        /**
         * A boxed Float, unlike the same-named field in CalcExpressPriceResponse.Data, which is a
         * primitive float. Here it may be null.
         */
        private Float confirmActionAmount;

        /**
         * Only a getter is declared for companies, so this class never assigns that field through
         * a setter.
         */
        public List<CombinePreviewCompanyInfo> getCompanies() {
            return companies;
        }

        public float getColdOriginPrice() {
            return coldOriginPrice;
        }

        public void setColdOriginPrice(float coldOriginPrice) {
            this.coldOriginPrice = coldOriginPrice;
        }

        public float getCommonOriginPrice() {
            return commonOriginPrice;
        }

        public void setCommonOriginPrice(float commonOriginPrice) {
            this.commonOriginPrice = commonOriginPrice;
        }

        public Float getConfirmActionAmount() {
            return confirmActionAmount;
        }

        public void setConfirmActionAmount(Float confirmActionAmount) {
            this.confirmActionAmount = confirmActionAmount;
        }

        public String getConfirmOrderId() {
            return confirmOrderId;
        }

        public void setConfirmOrderId(String confirmOrderId) {
            this.confirmOrderId = confirmOrderId;
        }

        public Integer getConfirmType() {
            return confirmType;
        }

        public void setConfirmType(Integer confirmType) {
            this.confirmType = confirmType;
        }

        public float getDiscount() {
            return discount;
        }

        public void setDiscount(float discount) {
            this.discount = discount;
        }

        public List<OneCouponBean> getEnableCoupons() {
            return enableCoupons;
        }

        public void setEnableCoupons(List<OneCouponBean> enableCoupons) {
            this.enableCoupons = enableCoupons;
        }

        public String getMallVipLevelId() {
            return mallVipLevelId;
        }

        public void setMallVipLevelId(String mallVipLevelId) {
            this.mallVipLevelId = mallVipLevelId;
        }

        public String getMallVipLevelName() {
            return mallVipLevelName;
        }

        public void setMallVipLevelName(String mallVipLevelName) {
            this.mallVipLevelName = mallVipLevelName;
        }

        public Boolean getOnlyATL() {
            return onlyATL;
        }

        public void setOnlyATL(Boolean onlyATL) {
            this.onlyATL = onlyATL;
        }

        public float getOriginPrice() {
            return originPrice;
        }

        public void setOriginPrice(float originPrice) {
            this.originPrice = originPrice;
        }

        public List<ProductList> getProductList() {
            return productList;
        }

        public void setProductList(List<ProductList> productList) {
            this.productList = productList;
        }

        public List<PromotionActivityListDTO> getPromotionActivityList() {
            return promotionActivityList;
        }

        public void setPromotionActivityList(List<PromotionActivityListDTO> promotionActivityList) {
            this.promotionActivityList = promotionActivityList;
        }

        public int getUserIdentity() {
            return userIdentity;
        }

        public void setUserIdentity(int userIdentity) {
            this.userIdentity = userIdentity;
        }

        /**
         * One promotion activity: an optional action amount, a string action type, the SKUs it
         * acts on as ActionSkuDtosDTO entries, and an untyped list of matching product ids.
         * actionType is a plain String, so comparing it to a constant needs equals, not ==.
         */
        public static class PromotionActivityListDTO {
            private Float actionAmount;
            private List<ActionSkuDtosDTO> actionSkuDtos;
            private String actionType;
            /**
             * List<?> leaves the element type open. Elements are read as Object and must be
             * checked before casting, and only null can be added.
             */
            private List<?> matchProductIds;
            private String promotionActivityId;
            private String promotionActivityName;

            public Float getActionAmount() {
                return actionAmount;
            }

            public void setActionAmount(Float actionAmount) {
                this.actionAmount = actionAmount;
            }

            public List<ActionSkuDtosDTO> getActionSkuDtos() {
                return actionSkuDtos;
            }

            public void setActionSkuDtos(List<ActionSkuDtosDTO> actionSkuDtos) {
                this.actionSkuDtos = actionSkuDtos;
            }

            public String getActionType() {
                return actionType;
            }

            public void setActionType(String actionType) {
                this.actionType = actionType;
            }

            public List<?> getMatchProductIds() {
                return matchProductIds;
            }

            public void setMatchProductIds(List<?> matchProductIds) {
                this.matchProductIds = matchProductIds;
            }

            public String getPromotionActivityId() {
                return promotionActivityId;
            }

            public void setPromotionActivityId(String promotionActivityId) {
                this.promotionActivityId = promotionActivityId;
            }

            public String getPromotionActivityName() {
                return promotionActivityName;
            }

            public void setPromotionActivityName(String promotionActivityName) {
                this.promotionActivityName = promotionActivityName;
            }
        }

        /**
         * One product line in the confirmation. Prices come in two kinds: proPrice and showPrice
         * are primitive floats that default to 0, while discountedPrice, salePrice and paidPrice
         * are boxed Floats that may be null. Flags such as anyProductFlag, freshmanFlag,
         * mallFlashFlag and countedProductFlag are boxed Integers whose values are not interpreted
         * here.
         */
        public static class ProductList {
            private List<ActivitysDTO> activitys;
            private Integer anyProductFlag;
            private Float discountedPrice;
            /**
             * A boxed Boolean. Check it for null before using it in a condition, since unboxing
             * null throws.
             */
            private Boolean enableZTL;
            private Integer freshmanFlag;
            private Integer mallFlashFlag;
            /**
             * Like paidPrice, this field has only a getter, declared after the other accessors,
             * and no setter exists in this class.
             */
            private Integer countedProductFlag;
            private Integer minQuantity;
            private Integer multiplyQuantity;
            private Integer orderLimit;
            private Integer periodBuyTotal;
            private String proBrand;
            /**
             * Named proIcon here, whereas the cart's CartProducts uses proIconUrl, so code that
             * copies between the two must map the names by hand.
             */
            private String proIcon;
            private String proModel;
            private String proName;
            /**
             * proNumber and quantity are separate Integer fields, and nothing here keeps them
             * equal. Either may be null.
             */
            private Integer proNumber;
            private float proPrice;
            private String productId;
            private Float salePrice;
            private String pwpTierRuleName;
            /**
             * No setter is declared, so within this class the field is only read, and the getter
             * may return null.
             */
            private Float paidPrice;
            private Integer quantity;
            private float showPrice;
            private Integer transportType;
            private Integer userLimit;

            public Float getSalePrice() {
                return salePrice;
            }

            public void setSalePrice(Float salePrice) {
                this.salePrice = salePrice;
            }

            public String getPwpTierRuleName() {
                return pwpTierRuleName;
            }

            public void setPwpTierRuleName(String pwpTierRuleName) {
                this.pwpTierRuleName = pwpTierRuleName;
            }

            public Float getPaidPrice() {
                return paidPrice;
            }

            public List<ActivitysDTO> getActivitys() {
                return activitys;
            }

            public void setActivitys(List<ActivitysDTO> activitys) {
                this.activitys = activitys;
            }

            public Integer getAnyProductFlag() {
                return anyProductFlag;
            }

            public void setAnyProductFlag(Integer anyProductFlag) {
                this.anyProductFlag = anyProductFlag;
            }

            public Float getDiscountedPrice() {
                return discountedPrice;
            }

            public void setDiscountedPrice(Float discountedPrice) {
                this.discountedPrice = discountedPrice;
            }

            public Boolean getEnableZTL() {
                return enableZTL;
            }

            public void setEnableZTL(Boolean enableZTL) {
                this.enableZTL = enableZTL;
            }

            public Integer getFreshmanFlag() {
                return freshmanFlag;
            }

            public void setFreshmanFlag(Integer freshmanFlag) {
                this.freshmanFlag = freshmanFlag;
            }

            public Integer getMallFlashFlag() {
                return mallFlashFlag;
            }

            public void setMallFlashFlag(Integer mallFlashFlag) {
                this.mallFlashFlag = mallFlashFlag;
            }

            public Integer getMinQuantity() {
                return minQuantity;
            }

            public void setMinQuantity(Integer minQuantity) {
                this.minQuantity = minQuantity;
            }

            public Integer getMultiplyQuantity() {
                return multiplyQuantity;
            }

            public void setMultiplyQuantity(Integer multiplyQuantity) {
                this.multiplyQuantity = multiplyQuantity;
            }

            public Integer getOrderLimit() {
                return orderLimit;
            }

            public void setOrderLimit(Integer orderLimit) {
                this.orderLimit = orderLimit;
            }

            public Integer getPeriodBuyTotal() {
                return periodBuyTotal;
            }

            public void setPeriodBuyTotal(Integer periodBuyTotal) {
                this.periodBuyTotal = periodBuyTotal;
            }

            public String getProBrand() {
                return proBrand;
            }

            public void setProBrand(String proBrand) {
                this.proBrand = proBrand;
            }

            public String getProIcon() {
                return proIcon;
            }

            public void setProIcon(String proIcon) {
                this.proIcon = proIcon;
            }

            public String getProModel() {
                return proModel;
            }

            public void setProModel(String proModel) {
                this.proModel = proModel;
            }

            public String getProName() {
                return proName;
            }

            public void setProName(String proName) {
                this.proName = proName;
            }

            public Integer getProNumber() {
                return proNumber;
            }

            public void setProNumber(Integer proNumber) {
                this.proNumber = proNumber;
            }

            public float getProPrice() {
                return proPrice;
            }

            public void setProPrice(float proPrice) {
                this.proPrice = proPrice;
            }

            public String getProductId() {
                return productId;
            }

            public void setProductId(String productId) {
                this.productId = productId;
            }

            public Integer getQuantity() {
                return quantity;
            }

            public void setQuantity(Integer quantity) {
                this.quantity = quantity;
            }

            public float getShowPrice() {
                return showPrice;
            }

            public void setShowPrice(float showPrice) {
                this.showPrice = showPrice;
            }

            public Integer getTransportType() {
                return transportType;
            }

            public void setTransportType(Integer transportType) {
                this.transportType = transportType;
            }

            public Integer getUserLimit() {
                return userLimit;
            }

            public void setUserLimit(Integer userLimit) {
                this.userLimit = userLimit;
            }

            public Integer getCountedProductFlag() {
                return countedProductFlag;
            }

            /**
             * One activity label on a product: a name and an untyped list of actions whose
             * elements can be read only as Object.
             */
            public static class ActivitysDTO {
                private String actionName;
                private List<?> actions;

                public String getActionName() {
                    return actionName;
                }

                public void setActionName(String actionName) {
                    this.actionName = actionName;
                }

                public List<?> getActions() {
                    return actions;
                }

                public void setActions(List<?> actions) {
                    this.actions = actions;
                }
            }
        }
    }


    /**
     * SKU entry referenced by PromotionActivityListDTO. actionProductNum is a boxed Integer that
     * may be null. The brand, name, spec and icon URL are plain strings stored as given.
     */
    public static class ActionSkuDtosDTO {
        private String actionProductBrand;
        private String actionProductIconUrl;
        private String actionProductId;
        private String actionProductName;
        private Integer actionProductNum;
        private String actionProductSpec;

        public String getActionProductBrand() {
            return actionProductBrand;
        }

        public void setActionProductBrand(String actionProductBrand) {
            this.actionProductBrand = actionProductBrand;
        }

        public String getActionProductIconUrl() {
            return actionProductIconUrl;
        }

        public void setActionProductIconUrl(String actionProductIconUrl) {
            this.actionProductIconUrl = actionProductIconUrl;
        }

        public String getActionProductId() {
            return actionProductId;
        }

        public void setActionProductId(String actionProductId) {
            this.actionProductId = actionProductId;
        }

        public String getActionProductName() {
            return actionProductName;
        }

        public void setActionProductName(String actionProductName) {
            this.actionProductName = actionProductName;
        }

        public Integer getActionProductNum() {
            return actionProductNum;
        }

        public void setActionProductNum(Integer actionProductNum) {
            this.actionProductNum = actionProductNum;
        }

        public String getActionProductSpec() {
            return actionProductSpec;
        }

        public void setActionProductSpec(String actionProductSpec) {
            this.actionProductSpec = actionProductSpec;
        }
    }
}
