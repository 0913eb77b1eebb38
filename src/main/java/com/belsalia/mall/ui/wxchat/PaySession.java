/*
 * Holds the state of one WeChat payment attempt: the order id, the pay order id, the result code
 * reported back, and a status string taken from the constants below. PaySessionStore creates and
 * updates these objects and hands out copies made with the copy constructor.
 */
package com.belsalia.mall.ui.wxchat;

public class PaySession {
    public static final String STATUS_CREATED = "CREATED";

    public static final String STATUS_WX_LAUNCHED = "WX_LAUNCHED";

    public static final String STATUS_WX_SUCCESS = "WX_SUCCESS";

    public static final String STATUS_WX_FAIL = "WX_FAIL";

    public static final String STATUS_CLOSED = "CLOSED";

    private String orderId;

    private String payOrderId;

    private Integer wxResultCode;

    private String status;

    public PaySession() {
    }

    /**
     * Copies field by field. A null source leaves every field null, which gives the same result as
     * the no-argument constructor.
     */
    public PaySession(PaySession source) {
        if (source == null) {
            return;
        }
        this.orderId = source.orderId;
        this.payOrderId = source.payOrderId;
        this.wxResultCode = source.wxResultCode;
        this.status = source.status;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getPayOrderId() {
        return payOrderId;
    }

    public void setPayOrderId(String payOrderId) {
        this.payOrderId = payOrderId;
    }

    public Integer getWxResultCode() {
        return wxResultCode;
    }

    public void setWxResultCode(Integer wxResultCode) {
        this.wxResultCode = wxResultCode;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
