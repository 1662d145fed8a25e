package com.talletra.octopus.model;

/**
 * 功能描述:银行卡, one row of the bank card list (JSON fields id, cardNumber, bankName, realName).
 */
public class BankCard {
    private int id;
    private String cardNumber;
    private String bankName;
    private String realName;

    public int getId() {
        return id;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getBankName() {
        return bankName;
    }

    public String getRealName() {
        return realName;
    }
}
