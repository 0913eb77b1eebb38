package com.belsalia.mall.http.bean;

/**
 * A successful registration, which also logs the new user in: the same reply as a login.
 */
public class RegisterResponse extends LoginResponse {
}
