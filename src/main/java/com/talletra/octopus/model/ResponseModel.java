package com.talletra.octopus.model;

/**
 * 功能描述:每个接口返回的公共部分 (JSON fields code, msg); 200 means success.
 */
public class ResponseModel {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
