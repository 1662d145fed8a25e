/*
 * Holds one row of a commission list: a house name, an amount, a selection time and a user name,
 * all stored as strings behind plain getters and setters with no defaults.
 */
package com.talletra.octopus.model;

/**
 * 功能描述:分佣列表
 */
public class BrokerageItem {
   private String houseName;
   /**
    * The amount is a String, so any sum or comparison must parse it first; a null stays null.
    */
   private String money;
   private String selectTime;
   private String userName;

    public String getHouseName() {
        return houseName;
    }

    public String getMoney() {
        return money;
    }

    public String getSelectTime() {
        return selectTime;
    }

    public String getUserName() {
        return userName;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setSelectTime(String selectTime) {
        this.selectTime = selectTime;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
