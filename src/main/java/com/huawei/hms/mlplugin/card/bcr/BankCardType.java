package com.huawei.hms.mlplugin.card.bcr;

import com.huawei.hms.ml.common.annotation.KeepOriginal;

/**
 * Bank card type hint entity class, used for json deserialization.
 */
@KeepOriginal
public class BankCardType {
    /**
     * Bin prefix matched against the start of a card number; may be shorter than three characters.
     */
    private String bin;
    private String issuer;
    /**
     * Filled by Gson from the "type" key of cardType.json, like the other fields, so the field
     * names must match the file's keys.
     */
    private String type;

    /**
     * Creates a bank card type entry.
     *
     * @param bin A bank card object bin.
     * @param issuer A bank card object bank name.
     * @param type A bank card object card type.
     */
    public BankCardType(String bin, String issuer, String type) {
        this.bin = bin;
        this.issuer = issuer;
        this.type = type;
    }

    public String getBin() {
        return bin;
    }

    public String getIssuer() {
        return issuer;
    }

    public String getType() {
        return type;
    }

    public void setBin(String bin) {
        this.bin = bin;
    }

    public void setIssuer(String issuer) {
        this.issuer = issuer;
    }

    public void setType(String type) {
        this.type = type;
    }
}
