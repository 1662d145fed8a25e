/*
 * Holds one dictionary entry as plain fields with a getter and setter each, and no logic between
 * them.
 */
package com.talletra.octopus.model;

public class PickType {

    /**
     * dictCode and dictSort are boxed and read as null until set, so unboxing them needs a null
     * check.
     */
    private Integer dictCode;
    private String dictLabel;
    private Integer dictSort;
    private  String dictType;
    /**
     * Primitive, so an unset value reads as 0 and cannot be told apart from a real 0.
     */
    private int dictValue;

    public Integer getDictCode() {
        return dictCode;
    }

    public String getDictLabel() {
        return dictLabel;
    }

    public Integer getDictSort() {
        return dictSort;
    }

    public String getDictType() {
        return dictType;
    }

    public int getDictValue() {
        return dictValue;
    }

    public void setDictCode(Integer dictCode) {
        this.dictCode = dictCode;
    }

    public void setDictLabel(String dictLabel) {
        this.dictLabel = dictLabel;
    }

    public void setDictSort(Integer dictSort) {
        this.dictSort = dictSort;
    }

    public void setDictType(String dictType) {
        this.dictType = dictType;
    }

    public void setDictValue(int dictValue) {
        this.dictValue = dictValue;
    }
}
