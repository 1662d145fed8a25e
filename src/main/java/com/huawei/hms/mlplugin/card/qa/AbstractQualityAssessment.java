package com.huawei.hms.mlplugin.card.qa;

import android.content.Context;

/**
 * Base of a card plugin's quality assessment: names the plugin, its card type and version for the
 * assessment it belongs to.
 */
public abstract class AbstractQualityAssessment {
    protected final Context context;

    protected final boolean qualityAssessmentFlag;

    public AbstractQualityAssessment(Context context, boolean qualityAssessmentFlag) {
        this.context = context;
        this.qualityAssessmentFlag = qualityAssessmentFlag;
    }

    public abstract String getApiName();

    public abstract int getCardType();

    public abstract String getModuleName();

    public abstract String getVersionName();
}
