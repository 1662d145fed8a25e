package com.talletra.octopus.model;

/**
 * 功能描述:登录结果 (JSON field token, without the "Bearer " prefix).
 */
public class LoginResult {
    private String token;

    public String getToken() {
        return token;
    }
}
