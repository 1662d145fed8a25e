/*
 * Stand-in for MLBankCard of the Huawei ML SDK (com.huawei.hms.mlsdk), not served on Maven Central:
 * only the members the bank-card plugin calls. One card read by MLBcrAnalyzer.
 */
package com.huawei.hms.mlsdk.card.bcr;

import android.graphics.Bitmap;

public class MLBankCard {
    public static final int SUCCESS = 0;

    private final int retCode;
    private final String number;
    private final String expire;
    private final Bitmap originalBitmap;
    private final Bitmap numberBitmap;

    MLBankCard(int retCode, String number, String expire, Bitmap originalBitmap, Bitmap numberBitmap) {
        this.retCode = retCode;
        this.number = number;
        this.expire = expire;
        this.originalBitmap = originalBitmap;
        this.numberBitmap = numberBitmap;
    }

    public int getRetCode() {
        return retCode;
    }

    public String getNumber() {
        return number;
    }

    public String getExpire() {
        return expire;
    }

    public Bitmap getOriginalBitmap() {
        return originalBitmap;
    }

    public Bitmap getNumberBitmap() {
        return numberBitmap;
    }
}
