/*
 * Read-only contact details of the area manager, filled from JSON.
 */
package com.belsalia.mall.bean;

/**
 * The area manager who looks after the user's shop.
 */
public class VipAreaManager {
    private String managerName;
    private String mobile;
    private String avatar;

    public String getManagerName() {
        return managerName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAvatar() {
        return avatar;
    }
}
