package com.talletra.octopus.model;

/**
 * 功能描述:购房预算选项, a range in units of 10,000 yuan with its label (fields min, max, label).
 */
public class Budget {
    private int min;
    private int max;
    private String label;

    public Budget(int min, int max, String label) {
        this.min = min;
        this.max = max;
        this.label = label;
    }

    public int getMin() {
        return min;
    }

    public int getMax() {
        return max;
    }

    public String getLabel() {
        return label;
    }
}
