/*
 * Holds one order's values as plain fields with a getter and setter each, and no logic between
 * them. The int statuses read as 0 until set. The two times are kept as strings in whatever format
 * the setter received, with no parsing or validation.
 */
package com.talletra.octopus.model;

public class OrderItem {
    private int checkStatus;
    private String createTime;
    private int houseId;
    private String houseName;
    private String protectTime;
    /**
     * No check ties status to checkStatus, and each is stored independently.
     */
    private int status;

    public int getCheckStatus() {
        return checkStatus;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getHouseId() {
        return houseId;
    }

    public String getHouseName() {
        return houseName;
    }

    public String getProtectTime() {
        return protectTime;
    }

    public int getStatus() {
        return status;
    }

    public void setCheckStatus(int checkStatus) {
        this.checkStatus = checkStatus;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setHouseId(int houseId) {
        this.houseId = houseId;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public void setProtectTime(String protectTime) {
        this.protectTime = protectTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
