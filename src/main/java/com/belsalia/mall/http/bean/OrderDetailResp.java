/*
 * Models an order detail response as a tree of plain mutable beans: OrderDetailResp holds one
 * Data, Data holds the order-level values plus one CouponRes, a list of PromotionActivity and a
 * list of CompaniesDTO, and each CompaniesDTO holds a list of ProductsDTO. No method computes or
 * checks anything; each accessor reads or writes one field, so a getter returns exactly what was
 * last stored. Lists and nested beans are handed out by reference, so edits through a returned
 * object show up in the bean. Almost every field is a boxed or String type that starts as null;
 * usedCouponPrice, a float, starts at 0.
 */
package com.belsalia.mall.http.bean;

import com.belsalia.mall.http.CommonResponse;

import java.util.List;

/**
 * Adds only the data field to whatever CommonResponse declares; every order value is reached
 * through getData.
 */
public class OrderDetailResp  extends CommonResponse {

    /**
     * Null until setData runs, so a chain such as getData().getOrderNo() throws
     * NullPointerException unless getData() is checked first.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Flat holder for one order: prices, status codes and flags, express details, address ids,
     * purchaser fields, VIP discount values, and the nested coupon, promotions and per-company
     * product lists. Field order does not matter to Java, which is why orderStatus and areaId can
     * be declared after their accessors.
     */
    public static class Data {

        /**
         * Integer codes such as history and progress are boxed; comparing two of them with ==
         * checks identity and is only dependable for values from -128 to 127 because of Integer
         * caching, so use equals or unbox after a null check.
         */
        private Integer history;
        /**
         * Boolean flags are objects, so an unset flag is null, not false; a test like if
         * (data.getPay()) unboxes and throws NullPointerException on null, while
         * Boolean.TRUE.equals(data.getPay()) treats null as false.
         */
        private Boolean isModify;
        private Boolean updateAddress;
        private Boolean isPay;
        private Boolean isComplete;
        private Boolean isCancel;
        private Boolean isChange;
        private Boolean updateComplete;
        private Integer progress;
        private String orderId;
        private String expressNo;
        private String status;
        /**
         * Express, original, order and refund prices are Strings, so any arithmetic needs parsing
         * first; new BigDecimal or Float.parseFloat throws on null or non-numeric text, so guard
         * before parsing.
         */
        private String expressPrice;
        private String originalPrice;
        private String shipmentUrl;
        private String orderPrice;
        /**
         * addTime is a String, not a date type, so sorting or comparing orders by it works on text
         * unless the caller parses it.
         */
        private String addTime;
        /**
         * The only primitive field in Data: it cannot be null and reads 0.0 when never set, so an
         * explicit 0 and a missing value cannot be told apart here; unlike the String prices it
         * needs no parsing.
         */
        private float usedCouponPrice;
        private Boolean updateOrder;
        private String orderNo;
        private String expressName;
        private String expressCode;
        private Boolean checkInvoice;
        /**
         * Single nested coupon object; null when none was stored, so check it before calling its
         * getters.
         */
        private CouponRes couponRes;
        private Boolean applyForInvoice;
        private String expressMsg;
        private String refundPrice;
        /**
         * Backs getUpdateAddress and setUpdateAddress; the updateAddress field declared above has
         * no accessor, so those two methods neither read nor write it.
         */
        private Boolean isUpdateAddress;
        /**
         * Kept as an Integer while toPay and most neighbouring flags are Boolean, so it is tested
         * with equals against the expected code, which returns false for null instead of throwing.
         */
        private Integer allowRefund;
        private Boolean toPay;
        private String wayCode;

        /**
         * Address values are all Strings; nothing in this class checks that cityId, provinceId,
         * areaId and userReceiptAddressId agree with each other or with the district and company
         * address text.
         */
        private String cityId;
        private String provinceId;
        private String userReceiptAddressId;

        private String districtAddress;
        private String companyAddress;

        private Integer followPdfPrint;

        private Boolean activityBoolean;
        /**
         * activityBoolean and this list are set independently, so callers should not assume the
         * list is non-null or non-empty from the flag alone.
         */
        private List<PromotionActivity> promotionActivityOrders;

        private String companyId;
        private String companyName;

        private String purchasingCompany;
        private String purchasingAgent;
        private String purchasingAgentPhone;

        private String remark;

        /**
         * Per-company product groups; null until setCompanies runs, and the getter returns this
         * same list, not a copy.
         */
        private List<CompaniesDTO> companies;

        /**
         * handOverFlag, outputStatus and orderCategory are Integer codes with no range checks
         * here; any value, including null, is stored as given.
         */
        private Integer handOverFlag;
        private Integer outputStatus;
        /**
         * billingPeriodExpiredTime and expireDate are Strings, not date types, so comparing or
         * formatting them requires the caller to parse them in whatever format the values arrive.
         */
        private String billingPeriodExpiredTime;
        /**
         * Typed Object, so its runtime type depends on whatever filled it; check with instanceof
         * before casting.
         */
        private Object quoteStagingResDto;
        private Integer orderCategory;
        private String expireDate;

        /**
         * vipDiscount is an Integer while vipDiscountPrice is a String, so showing or combining
         * them needs a null check on the first and parsing of the second.
         */
        private Integer vipDiscount;
        private String vipDiscountPrice;
        private String mallVipLevelName;


        private Integer shipmentDownloadNo;
        private Integer typeFlag;
        /**
         * logistics, aftermarket and toRefund are boxed Booleans like the is flags and follow the
         * same null rule.
         */
        private Boolean logistics;
        private Boolean aftermarket;
        private Boolean toRefund;

        public String getWayCode() {
            return wayCode;
        }

        public void setWayCode(String wayCode) {
            this.wayCode = wayCode;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getOrderPrice() {
            return orderPrice;
        }

        public void setOrderPrice(String orderPrice) {
            this.orderPrice = orderPrice;
        }

        public String getRefundPrice() {
            return refundPrice;
        }

        public void setRefundPrice(String refundPrice) {
            this.refundPrice = refundPrice;
        }


        public Integer getOrderCategory() {

            return orderCategory;
        }

        public void setOrderCategory(Integer orderCategory) {
            this.orderCategory = orderCategory;
        }



        /**
         * Returns the Integer order code, null until set; a switch on it unboxes and throws
         * NullPointerException for null.
         */
        public Integer getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(Integer orderStatus) {
            this.orderStatus = orderStatus;
        }

        private Integer orderStatus;

        public Integer getHandOverFlag() {
            return handOverFlag;
        }

        public void setHandOverFlag(Integer handOverFlag) {
            this.handOverFlag = handOverFlag;
        }

        public String getBillingPeriodExpiredTime() {
            return billingPeriodExpiredTime;
        }

        public void setBillingPeriodExpiredTime(String billingPeriodExpiredTime) {
            this.billingPeriodExpiredTime = billingPeriodExpiredTime;
        }


        /**
         * Sets only the String status; the Integer orderStatus is a separate field and keeps its
         * value.
         */
        public void setStatus(String status) {
            this.status = status;
        }

        public String getPurchasingCompany() {
            return purchasingCompany;
        }

        public void setPurchasingCompany(String purchasingCompany) {
            this.purchasingCompany = purchasingCompany;
        }

        public String getPurchasingAgent() {
            return purchasingAgent;
        }

        public void setPurchasingAgent(String purchasingAgent) {
            this.purchasingAgent = purchasingAgent;
        }

        public String getPurchasingAgentPhone() {
            return purchasingAgentPhone;
        }

        public void setPurchasingAgentPhone(String purchasingAgentPhone) {
            this.purchasingAgentPhone = purchasingAgentPhone;
        }


        public String getUserReceiptAddressId() {
            return userReceiptAddressId;
        }

        public void setUserReceiptAddressId(String userReceiptAddressId) {
            this.userReceiptAddressId = userReceiptAddressId;
        }

        public String getProvinceId() {
            return provinceId;
        }

        public void setProvinceId(String provinceId) {
            this.provinceId = provinceId;
        }

        public String getCityId() {
            return cityId;
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }

        /**
         * Reads areaId, declared just below; it starts null like the other address ids.
         */
        public String getAreaId() {
            return areaId;
        }

        public void setAreaId(String areaId) {
            this.areaId = areaId;
        }

        private String areaId;


        public String getDistrictAddress() {
            return districtAddress;
        }

        public void setDistrictAddress(String districtAddress) {
            this.districtAddress = districtAddress;
        }

        public String getCompanyAddress() {
            return companyAddress;
        }

        public void setCompanyAddress(String companyAddress) {
            this.companyAddress = companyAddress;
        }

        /**
         * Accessor names drop the is prefix: getModify and setModify work on isModify, and getPay,
         * getComplete, getCancel and getChange do the same for their is fields.
         */
        public Boolean getModify() {
            return isModify;
        }

        public void setModify(Boolean modify) {
            isModify = modify;
        }

        public Boolean getPay() {
            return isPay;
        }

        public void setPay(Boolean pay) {
            isPay = pay;
        }

        public Boolean getComplete() {
            return isComplete;
        }

        public void setComplete(Boolean complete) {
            isComplete = complete;
        }

        public Boolean getCancel() {
            return isCancel;
        }

        public void setCancel(Boolean cancel) {
            isCancel = cancel;
        }

        public Boolean getChange() {
            return isChange;
        }

        public void setChange(Boolean change) {
            isChange = change;
        }

        public String getAddTime() {
            return addTime;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public String getExpressName() {
            return expressName;
        }

        public void setExpressName(String expressName) {
            this.expressName = expressName;
        }

        public String getExpressCode() {
            return expressCode;
        }

        public void setExpressCode(String expressCode) {
            this.expressCode = expressCode;
        }

        public String getExpressNo() {
            return expressNo;
        }

        public void setExpressNo(String expressNo) {
            this.expressNo = expressNo;
        }

        public String getExpressMsg() {
            return expressMsg;
        }

        public void setExpressMsg(String expressMsg) {
            this.expressMsg = expressMsg;
        }


        /**
         * Returns a primitive, so unlike the boxed getters it never yields null; values carry
         * float precision, so decimal amounts such as 0.1 are not stored exactly.
         */
        public float getUsedCouponPrice() {
            return usedCouponPrice;
        }

        public void setUsedCouponPrice(float usedCouponPrice) {
            this.usedCouponPrice = usedCouponPrice;
        }

        public String getOriginalPrice() {
            return originalPrice;
        }

        public void setOriginalPrice(String originalPrice) {
            this.originalPrice = originalPrice;
        }

        public String getShipmentUrl() {
            return shipmentUrl;
        }

        public void setShipmentUrl(String shipmentUrl) {
            this.shipmentUrl = shipmentUrl;
        }

        public Integer getProgress() {
            return progress;
        }

        public void setProgress(Integer progress) {
            this.progress = progress;
        }

        public Integer getHistory() {
            return history;
        }

        public void setHistory(Integer history) {
            this.history = history;
        }


        public Integer getAllowRefund() {
            return allowRefund;
        }

        public void setAllowRefund(Integer allowRefund) {
            this.allowRefund = allowRefund;
        }

        public Boolean getUpdateAddress() {
            return isUpdateAddress;
        }

        public void setUpdateAddress(Boolean updateAddress) {
            isUpdateAddress = updateAddress;
        }

        public Boolean getApplyForInvoice() {
            return applyForInvoice;
        }

        public void setApplyForInvoice(Boolean applyForInvoice) {
            this.applyForInvoice = applyForInvoice;
        }

        public Boolean getCheckInvoice() {
            return checkInvoice;
        }

        public void setCheckInvoice(Boolean checkInvoice) {
            this.checkInvoice = checkInvoice;
        }

        public String getExpressPrice() {
            return expressPrice;
        }

        public void setExpressPrice(String expressPrice) {
            this.expressPrice = expressPrice;
        }

        public String getVipDiscountPrice() {
            return vipDiscountPrice;
        }

        public void setVipDiscountPrice(String vipDiscountPrice) {
            this.vipDiscountPrice = vipDiscountPrice;
        }

        public Integer getVipDiscount() {
            return vipDiscount;
        }

        public void setVipDiscount(Integer vipDiscount) {
            this.vipDiscount = vipDiscount;
        }

        public String getMallVipLevelName() {
            return mallVipLevelName;
        }

        public void setMallVipLevelName(String mallVipLevelName) {
            this.mallVipLevelName = mallVipLevelName;
        }


        public Integer getFollowPdfPrint() {
            return followPdfPrint;
        }

        public void setFollowPdfPrint(Integer followPdfPrint) {
            this.followPdfPrint = followPdfPrint;
        }

        public String getCompanyId() {
            return companyId;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public Boolean getUpdateComplete() {
            return updateComplete;
        }

        public void setUpdateComplete(Boolean updateComplete) {
            this.updateComplete = updateComplete;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public Integer getTypeFlag() {
            return typeFlag;
        }

        public void setTypeFlag(Integer typeFlag) {
            this.typeFlag = typeFlag;
        }

        public Integer getShipmentDownloadNo() {
            return shipmentDownloadNo;
        }

        public void setShipmentDownloadNo(Integer shipmentDownloadNo) {
            this.shipmentDownloadNo = shipmentDownloadNo;
        }


        public Integer getOutputStatus() {
            return outputStatus;
        }

        public void setOutputStatus(Integer outputStatus) {
            this.outputStatus = outputStatus;
        }

        public Boolean getActivityBoolean() {
            return activityBoolean;
        }

        public void setActivityBoolean(Boolean activityBoolean) {
            this.activityBoolean = activityBoolean;
        }

        public String getExpireDate() {
            return expireDate;
        }

        public void setExpireDate(String expireDate) {
            this.expireDate = expireDate;
        }

        public Object getQuoteStagingResDto() {
            return quoteStagingResDto;
        }

        public void setQuoteStagingResDto(Object quoteStagingResDto) {
            this.quoteStagingResDto = quoteStagingResDto;
        }

        /**
         * Returns the stored list itself, so adding or removing entries on the result changes this
         * Data; it is null, not empty, when never set.
         */
        public List<CompaniesDTO> getCompanies() {
            return companies;
        }

        /**
         * Stores the passed list as given, without copying, so later edits by the caller to that
         * list also change this bean.
         */
        public void setCompanies(List<CompaniesDTO> companies) {
            this.companies = companies;
        }

        public CouponRes getCouponRes() {
            return couponRes;
        }

        public void setCouponRes(CouponRes couponRes) {
            this.couponRes = couponRes;
        }

        /**
         * Same sharing rule as getCompanies: the returned list is the field itself and may be
         * null.
         */
        public List<PromotionActivity> getPromotionActivityOrders() {
            return promotionActivityOrders;
        }

        public void setPromotionActivityOrders(List<PromotionActivity> promotionActivityOrders) {
            this.promotionActivityOrders = promotionActivityOrders;
        }

        public Boolean getUpdateOrder() {
            return updateOrder;
        }

        public void setUpdateOrder(Boolean updateOrder) {
            this.updateOrder = updateOrder;
        }

        public Boolean getToPay() {
            return toPay;
        }

        public void setToPay(Boolean toPay) {
            this.toPay = toPay;
        }

        public Boolean getToRefund() {
            return toRefund;
        }

        public void setToRefund(Boolean toRefund) {
            this.toRefund = toRefund;
        }

        public Boolean getLogistics() {
            return logistics;
        }

        public void setLogistics(Boolean logistics) {
            this.logistics = logistics;
        }

        public Boolean getAftermarket() {
            return aftermarket;
        }

        public void setAftermarket(Boolean aftermarket) {
            this.aftermarket = aftermarket;
        }

        /**
         * One company's slice of the order, holding its own remark and product list alongside the
         * order-level remark on Data.
         */
        public static class CompaniesDTO {

            private String companyId;
            private String companyName;
            private String remark;
            /**
             * Null until setProducts runs; iterate only after a null check, since the getter does
             * not substitute an empty list.
             */
            private List<ProductsDTO> products;

            public String getCompanyId() {
                return companyId;
            }

            public void setCompanyId(String companyId) {
                this.companyId = companyId;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getCompanyName() {
                return companyName;
            }

            public void setCompanyName(String companyName) {
                this.companyName = companyName;
            }

            public List<ProductsDTO> getProducts() {
                return products;
            }

            public void setProducts(List<ProductsDTO> products) {
                this.products = products;
            }

            /**
             * One product line within a company; prices appear both as the String proPrice and as
             * the Float paidPrice and originPrice, with no conversion between them.
             */
            public static class ProductsDTO {

                /**
                 * Typed Object here while CompaniesDTO.companyId is a String, so
                 * company.getCompanyId().equals(product.getCompanyId()) is true only when the
                 * product's value is also a String with the same text.
                 */
                private Object companyId;
                private String id;
                private String productId;
                private String proBrand;
                private String proIcon;
                private String proModel;
                private String proName;
                private String proPrice;
                /**
                 * Quantities are boxed Integers; arithmetic such as buyNumber 5 minus
                 * alreadyRefundNum 2 giving 3 unboxes both and throws NullPointerException if
                 * either is null.
                 */
                private Integer buyNumber;

                /**
                 * showPrice, giveFlag, releaseFlag and prohibitSaleFlag are Integer codes rather
                 * than Booleans, so test them with equals against the expected code; == on Integer
                 * compares identity.
                 */
                private Integer showPrice;
                private Integer giveFlag;
                private Integer minQuantity;
                private Integer releaseFlag;
                private String pwpTierRuleName;
                private Integer prohibitSaleFlag;
                /**
                 * Boxed Floats: assigning them to a float unboxes and throws on null, and float
                 * arithmetic carries binary rounding, so sums of these prices may not match their
                 * decimal text.
                 */
                private Float paidPrice;
                private Float originPrice;
                private Integer alreadyRefundNum;

                public Float getOriginPrice() {
                    return originPrice;
                }

                public Float getPaidPrice() {
                    return paidPrice;
                }

                public String getPwpTierRuleName() {
                    return pwpTierRuleName;
                }

                public void setPwpTierRuleName(String pwpTierRuleName) {
                    this.pwpTierRuleName = pwpTierRuleName;
                }

                public String getProName() {
                    return proName;
                }

                public void setProName(String proName) {
                    this.proName = proName;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getProductId() {
                    return productId;
                }

                public void setProductId(String productId) {
                    this.productId = productId;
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

                public String getProBrand() {
                    return proBrand;
                }

                public void setProBrand(String proBrand) {
                    this.proBrand = proBrand;
                }

                public Integer getBuyNumber() {
                    return buyNumber;
                }

                public void setBuyNumber(Integer buyNumber) {
                    this.buyNumber = buyNumber;
                }

                public String getProPrice() {
                    return proPrice;
                }

                public void setProPrice(String proPrice) {
                    this.proPrice = proPrice;
                }

                public Object getCompanyId() {
                    return companyId;
                }

                public void setCompanyId(Object companyId) {
                    this.companyId = companyId;
                }

                public Integer getShowPrice() {
                    return showPrice;
                }

                public void setShowPrice(Integer showPrice) {
                    this.showPrice = showPrice;
                }

                public Integer getGiveFlag() {
                    return giveFlag;
                }

                public void setGiveFlag(Integer giveFlag) {
                    this.giveFlag = giveFlag;
                }

                public Integer getMinQuantity() {
                    return minQuantity;
                }

                public void setMinQuantity(Integer minQuantity) {
                    this.minQuantity = minQuantity;
                }

                public Integer getReleaseFlag() {
                    return releaseFlag;
                }

                public void setReleaseFlag(Integer releaseFlag) {
                    this.releaseFlag = releaseFlag;
                }

                public Integer getProhibitSaleFlag() {
                    return prohibitSaleFlag;
                }

                public void setProhibitSaleFlag(Integer prohibitSaleFlag) {
                    this.prohibitSaleFlag = prohibitSaleFlag;
                }

                public Integer getAlreadyRefundNum() {
                    return alreadyRefundNum;
                }

                public void setAlreadyRefundNum(Integer alreadyRefundNum) {
                    // Accepts any Integer, including null or a value above buyNumber; nothing here
                    // checks it against buyNumber.
                    this.alreadyRefundNum = alreadyRefundNum;
                }
            }


        }
    }


    /**
     * Defined in OrderDetailResp rather than in Data and used here as the element type of
     * Data.promotionActivityOrders; its fields sit after the accessors, which Java allows.
     */
    public static class PromotionActivity {
        private String actionResult;

        public String getActionResult() {
            return actionResult;
        }

        public void setActionResult(String actionResult) {
            this.actionResult = actionResult;
        }

        /**
         * actionType and actionResult are free Strings; nothing here restricts them to a set of
         * values.
         */
        public String getActionType() {
            return actionType;
        }

        public void setActionType(String actionType) {
            this.actionType = actionType;
        }

        /**
         * Boxed Float getters for diejiaMultiple and manjianAmount may return null; unboxing into
         * float arithmetic throws NullPointerException in that case.
         */
        public Float getDiejiaMultiple() {
            return diejiaMultiple;
        }

        public void setDiejiaMultiple(Float diejiaMultiple) {
            this.diejiaMultiple = diejiaMultiple;
        }

        public Float getManjianAmount() {
            return manjianAmount;
        }

        public void setManjianAmount(Float manjianAmount) {
            this.manjianAmount = manjianAmount;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPromotionActivityId() {
            return promotionActivityId;
        }

        public void setPromotionActivityId(String promotionActivityId) {
            this.promotionActivityId = promotionActivityId;
        }

        private String actionType;
        private Float diejiaMultiple;
        private Float manjianAmount;
        private String name;//活动名
        private String promotionActivityId;
    }




    /**
     * Coupon attached to the order, reached through Data.couponRes; its amount is split across
     * types, with money as a String and discountNum as a Float.
     */
    public static class CouponRes {

        private String couponId;
        private String money;
        private String couponName;
        /**
         * couponClass is an Integer code; compare with equals, since == on two Integer objects
         * above 127 compares references.
         */
        private Integer couponClass;
        private Float discountNum;

        public String getCouponId() {
            return couponId;
        }

        public void setCouponId(String couponId) {
            this.couponId = couponId;
        }


        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }


        public String getCouponName() {
            return couponName;
        }

        public void setCouponName(String couponName) {
            this.couponName = couponName;
        }

        public Integer getCouponClass() {
            return couponClass;
        }

        public void setCouponClass(Integer couponClass) {
            this.couponClass = couponClass;
        }

        /**
         * Returns a boxed Float that may be null; unlike money it needs no parsing but still needs
         * a null check before unboxing.
         */
        public Float getDiscountNum() {
            return discountNum;
        }

        public void setDiscountNum(Float discountNum) {
            this.discountNum = discountNum;
        }
    }
}
