/*
 * Read-only model of the logged-in user's shop, filled from JSON.
 */
package com.belsalia.mall.bean;

/**
 * The logged-in user's shop.
 */
public class UserInfo {
    /**
     * 1 when the shop's certification passed.
     */
    private Integer certificationType;
    private String companyId;
    private String companyName;
    private String avatar;
    /**
     * openBackendFlag and openFinanceFlag are boxed, so a missing flag is null and neither true
     * nor false.
     */
    private Boolean openBackendFlag;
    private Boolean openFinanceFlag;

    public Integer getCertificationType() {
        return certificationType;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getAvatar() {
        return avatar;
    }

    public Boolean getOpenBackendFlag() {
        return openBackendFlag;
    }

    public Boolean getOpenFinanceFlag() {
        return openFinanceFlag;
    }
}
