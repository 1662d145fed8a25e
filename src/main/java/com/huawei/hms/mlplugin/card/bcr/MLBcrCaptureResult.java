package com.huawei.hms.mlplugin.card.bcr;

import android.graphics.Bitmap;

/**
 * The result data structure of card number identification
 *
 */
public final class MLBcrCaptureResult {
    /**
     * Every field stays null unless its setter is called, so any getter may return null.
     */
    private String number;

    private String issuer;

    private String expire;

    /**
     * Has no getter and lacks the keep annotation, unlike the other fields.
     */
    private String holder;

    private String type;

    /**
     * Passed to onFailure as well as onSuccess when a result was set before failure.
     */
    private Bitmap originalBitmap;

    /**
     * Kept apart from originalBitmap; the two images are set independently.
     */
    private Bitmap numberBitmap;

    /**
     * Expiry date
     *
     * @return Does not guarantee success, may return null.
     */
    @com.huawei.hms.ml.common.annotation.KeepOriginal
    public String getExpire() {
        return expire;
    }

    /**
     * Card Organization
     *
     * @return or null
     */
    @com.huawei.hms.ml.common.annotation.KeepOriginal
    public String getIssuer() {
        return issuer;
    }

    /**
     * Card number
     *
     * @return card number
     */
    @com.huawei.hms.ml.common.annotation.KeepOriginal
    public String getNumber() {
        return number;
    }

    /**
     * @return A small picture of the card number
     */
    @com.huawei.hms.ml.common.annotation.KeepOriginal
    public Bitmap getNumberBitmap() {
        return numberBitmap;
    }

    /**
     * @return original picture
     */
    @com.huawei.hms.ml.common.annotation.KeepOriginal
    public Bitmap getOriginalBitmap() {
        return originalBitmap;
    }

    /**
     * Card type
     *
     * @return example: credit card
     */
    @com.huawei.hms.ml.common.annotation.KeepOriginal
    public String getType() {
        return type;
    }

    /**
     * set setExpire
     *
     * @param expire Expiry date
     */
    @com.huawei.hms.ml.common.annotation.KeepOriginal
    public void setExpire(String expire) {
        this.expire = expire;
    }

    /**
     * setIssuer
     *
     * @param issuer Card Organization
     */
    @com.huawei.hms.ml.common.annotation.KeepOriginal
    public void setIssuer(String issuer) {
        this.issuer = issuer;
    }

    /**
     * set number
     *
     * @param number card number
     */
    @com.huawei.hms.ml.common.annotation.KeepOriginal
    public void setNumber(String number) {
        this.number = number;
    }

    /**
     * set setHolder
     *
     * @param holder Name of cardholder
     */
    public void setHolder(String holder) {
        this.holder = holder;
    }

    /**
     * setNumberBitmap
     *
     * @param numberBitmap Small picture of card number
     */
    @com.huawei.hms.ml.common.annotation.KeepOriginal
    public void setNumberBitmap(Bitmap numberBitmap) {
        this.numberBitmap = numberBitmap;
    }

    /**
     * setOriginalBitmap
     *
     * @param originalBitmap original image
     */
    @com.huawei.hms.ml.common.annotation.KeepOriginal
    public void setOriginalBitmap(Bitmap originalBitmap) {
        this.originalBitmap = originalBitmap;
    }

    /**
     * set setType
     *
     * @param type card type
     */
    @com.huawei.hms.ml.common.annotation.KeepOriginal
    public void setType(String type) {
        this.type = type;
    }
}
