package com.huawei.hms.mlplugin.card.bcr;

import android.content.Context;

import com.huawei.hms.mlplugin.card.qa.AbstractQualityAssessment;

/**
 * Reported BcrQualityAssessment
 *
 */
public class BcrQualityAssessment extends AbstractQualityAssessment {
    /**
     * Creates the bank card quality assessment.
     *
     * @param context Save the context of the analysis data
     * @param qualityAssessmentFlag Quality assessment activation flag
     */
    public BcrQualityAssessment(Context context, boolean qualityAssessmentFlag) {
        super(context, qualityAssessmentFlag);
    }

    /**
     * Get the log upload API_NAME
     *
     * @return log API_NAME
     */
    @Override
    public String getApiName() {
        // Same string as the module name below; both are reported with the uploaded assessment.
        return "MLKitBcrQualityAssessment";
    }

    /**
     * Get the log upload Card Type
     *
     * @return Card Type is 1
     */
    @Override
    public int getCardType() {
        // Identifies bank cards to the shared quality-assessment base; other card kinds use other
        // values.
        return 1;
    }

    /**
     * Get Module's log upload name.
     *
     * @return Log upload name.
     */
    @Override
    public String getModuleName() {
        return "MLKitBcrQualityAssessment";
    }

    @Override
    public String getVersionName() {
        // Fixed string reported with the assessment; update it together with the plugin release.
        return "1.0.3.300";
    }
}
