/*
 * Models a shopping-cart listing. The data field holds one Data object, which groups the cart's
 * products into a list of CartCompanies. Each company holds its own list of CartProducts, and each
 * product may carry a list of ActivityViewListDTO entries. Beside the list, Data keeps one
 * totalPrice figure. All types are plain holders whose getters and setters store and return values
 * as given. No method totals prices, filters products or checks that a product's companyId matches
 * the company it sits under.
 */
package com.belsalia.mall.http.bean;

import com.belsalia.mall.http.CommonResponse;

import java.util.List;

public class CartShopListResponse extends CommonResponse {
    /**
     * Null until setData is called, so callers should check it before reading the cart.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Top-level payload: the companies in the cart plus one overall price. totalPrice is kept as
     * received and is not recomputed from cartCompanies, so the two can disagree if one is changed
     * without the other.
     */
    public static class Data {
        /**
         * May be null as well as empty, so a loop over it needs a null check.
         */
        private List<CartCompanies> cartCompanies;
        /**
         * A primitive float reads 0 when never set, so a zero total and a missing total look the
         * same.
         */
        private float totalPrice;

        public List<CartCompanies> getCartCompanies() {
            return cartCompanies;
        }

        public void setCartCompanies(List<CartCompanies> cartCompanies) {
            this.cartCompanies = cartCompanies;
        }

        public float getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(float totalPrice) {
            this.totalPrice = totalPrice;
        }
    }

    /**
     * Label entry attached to a cart product: a display name plus a numeric type. The type is held
     * as an Integer and is null when unset, and this class gives no meaning to its values.
     */
    public static class ActivityViewListDTO {
        private String activityViewName;
        private Integer activityViewType;

        public String getActivityViewName() {
            return activityViewName;
        }

        public void setActivityViewName(String activityViewName) {
            this.activityViewName = activityViewName;
        }

        public Integer getActivityViewType() {
            return activityViewType;
        }

        public void setActivityViewType(Integer activityViewType) {
            this.activityViewType = activityViewType;
        }
    }

    /**
     * One company's share of the cart. Its updateTime is a raw String that is not parsed or
     * compared here, so any ordering by time must parse it first.
     */
    public static class CartCompanies {
        /**
         * Products listed under this company; the list may be null.
         */
        private List<CartProducts> cartProducts;
        private String companyId;
        private String companyName;
        private String updateTime;

        public List<CartProducts> getCartProducts() {
            return cartProducts;
        }

        public void setCartProducts(List<CartProducts> cartProducts) {
            this.cartProducts = cartProducts;
        }

        public String getCompanyId() {
            return companyId;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }
    }

    /**
     * One cart line. Money values use mixed types. latelyPrice, proPrice, showPrice and
     * subtractPrice are primitive floats that default to 0, while firstOrderCouponPrice is a boxed
     * Double that can be null. Counts and flags are boxed Integers that can also be null, so
     * unboxing one into an int throws NullPointerException when the value is absent.
     */
    public static class CartProducts {
        /**
         * May be null or empty.
         */
        private List<ActivityViewListDTO> activityViewList;
        /**
         * A boxed Integer. Comparing two Integers with == compares references outside the small
         * cached range, so use equals, or unbox after a null check.
         */
        private Integer checked;
        /**
         * Repeats the company fields of the enclosing CartCompanies entry, and nothing here keeps
         * the two in step.
         */
        private String companyId;
        private String companyName;
        private String firstLevelTagId;
        private String firstLevelTagName;
        private float latelyPrice;

        /**
         * The only field typed Double. It has a getter but no setter, so within this class it is
         * only read.
         */
        private Double firstOrderCouponPrice;
        /**
         * minQuantity, multiplyQuantity, orderLimit and userLimit are stored as received. No
         * method here checks proNumber against them, so any such check happens outside this class.
         */
        private Integer minQuantity;
        private Integer multiplyQuantity;
        private Integer orderLimit;
        private Integer paymentDayStatus;
        private Integer periodBuyTotal;
        private String proBrand;
        private String proCode;
        private String proIconUrl;
        private String proModel;
        private String proName;
        /**
         * Boxed count for this line. It is null when absent, so unboxing it without a check
         * throws.
         */
        private Integer proNumber;
        private float proPrice;
        /**
         * Nothing here rejects two cart lines that share the same productId; shoppingCartId is
         * kept as a separate string.
         */
        private String productId;
        private Integer releaseFlag;
        private String secondLevelTagId;
        private String secondLevelTagName;
        private String shoppingCartId;
        /**
         * A primitive float like proPrice, so 0 may mean either a zero price or a value that was
         * never set.
         */
        private float showPrice;
        private Integer subtractFlag;
        /**
         * Paired with subtractFlag. The class stores both independently and does not apply
         * subtractPrice to any other price.
         */
        private float subtractPrice;
        private Integer transportType;
        /**
         * Raw String timestamp, as in CartCompanies, and not parsed here.
         */
        private String updateTime;
        private Integer userLimit;
        private String productModuleId;

        public List<ActivityViewListDTO> getActivityViewList() {
            return activityViewList;
        }

        public void setActivityViewList(List<ActivityViewListDTO> activityViewList) {
            this.activityViewList = activityViewList;
        }

        public Integer getChecked() {
            return checked;
        }

        public void setChecked(Integer checked) {
            this.checked = checked;
        }

        public String getCompanyId() {
            return companyId;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getFirstLevelTagId() {
            return firstLevelTagId;
        }

        /**
         * Returns the boxed Double as is, which may be null. Unboxing it to a double without a
         * check throws NullPointerException.
         */
        public Double getFirstOrderCouponPrice() {
            return firstOrderCouponPrice;
        }

        public void setFirstLevelTagId(String firstLevelTagId) {
            this.firstLevelTagId = firstLevelTagId;
        }

        public String getFirstLevelTagName() {
            return firstLevelTagName;
        }

        public void setFirstLevelTagName(String firstLevelTagName) {
            this.firstLevelTagName = firstLevelTagName;
        }

        public float getLatelyPrice() {
            return latelyPrice;
        }

        public void setLatelyPrice(float latelyPrice) {
            this.latelyPrice = latelyPrice;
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

        public Integer getPaymentDayStatus() {
            return paymentDayStatus;
        }

        public void setPaymentDayStatus(Integer paymentDayStatus) {
            this.paymentDayStatus = paymentDayStatus;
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

        public String getProCode() {
            return proCode;
        }

        public void setProCode(String proCode) {
            this.proCode = proCode;
        }

        public String getProIconUrl() {
            return proIconUrl;
        }

        public void setProIconUrl(String proIconUrl) {
            this.proIconUrl = proIconUrl;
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

        public String getProductModuleId() {
            return productModuleId;
        }

        public void setProductModuleId(String productModuleId) {
            this.productModuleId = productModuleId;
        }

        public Integer getReleaseFlag() {
            return releaseFlag;
        }

        public void setReleaseFlag(Integer releaseFlag) {
            this.releaseFlag = releaseFlag;
        }

        public String getSecondLevelTagId() {
            return secondLevelTagId;
        }

        public void setSecondLevelTagId(String secondLevelTagId) {
            this.secondLevelTagId = secondLevelTagId;
        }

        public String getSecondLevelTagName() {
            return secondLevelTagName;
        }

        public void setSecondLevelTagName(String secondLevelTagName) {
            this.secondLevelTagName = secondLevelTagName;
        }

        public String getShoppingCartId() {
            return shoppingCartId;
        }

        public void setShoppingCartId(String shoppingCartId) {
            this.shoppingCartId = shoppingCartId;
        }

        public float getShowPrice() {
            return showPrice;
        }

        public void setShowPrice(float showPrice) {
            this.showPrice = showPrice;
        }

        public Integer getSubtractFlag() {
            return subtractFlag;
        }

        public void setSubtractFlag(Integer subtractFlag) {
            this.subtractFlag = subtractFlag;
        }

        public float getSubtractPrice() {
            return subtractPrice;
        }

        public void setSubtractPrice(float subtractPrice) {
            this.subtractPrice = subtractPrice;
        }

        public Integer getTransportType() {
            return transportType;
        }

        public void setTransportType(Integer transportType) {
            this.transportType = transportType;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public Integer getUserLimit() {
            return userLimit;
        }

        public void setUserLimit(Integer userLimit) {
            this.userLimit = userLimit;
        }
    }
}
