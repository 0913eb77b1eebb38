package com.belsalia.mall.bean;

/**
 * EventBus event: the user logged out.
 */
public class UserLogoutBean {
}
