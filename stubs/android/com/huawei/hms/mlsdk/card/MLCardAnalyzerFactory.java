/*
 * Stand-in for MLCardAnalyzerFactory of the Huawei ML SDK (com.huawei.hms.mlsdk), not served on Maven
 * Central: only the members the bank-card plugin calls.
 */
package com.huawei.hms.mlsdk.card;

import com.huawei.hms.mlsdk.card.bcr.MLBcrAnalyzer;

public class MLCardAnalyzerFactory {
    private static final MLCardAnalyzerFactory INSTANCE = new MLCardAnalyzerFactory();

    public static MLCardAnalyzerFactory getInstance() {
        return INSTANCE;
    }

    public MLBcrAnalyzer getBcrAnalyzer() {
        return new MLBcrAnalyzer();
    }
}
