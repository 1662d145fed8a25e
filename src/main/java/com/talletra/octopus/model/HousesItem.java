/*
 * Holds one house listing's attributes as plain fields with a getter and setter for each, and no
 * method checks, converts or derives anything, so every value read back is exactly the last one
 * set. Most numeric fields are primitive int and read as 0 until set, while areaLevel and offSale
 * are boxed Integer and read as null until set.
 */
package com.talletra.octopus.model;

public class HousesItem {
    /**
     * Boxed, so getAreaLevel may return null, and unboxing it into an int without a null check
     * throws NullPointerException.
     */
    private Integer areaLevel;
    private String areaName;
    /**
     * Stored as a whole int with no unit or scale applied here, so a stored 0 cannot be told apart
     * from a value that was never set.
     */
    private int averagePrice;
    private int houseCate;
    private String houseClass;
    private String houseLabel;
    private String houseName;
    private int houseType;
    private int id;
    /**
     * Nothing keeps minArea at or below maxArea, and the setters store any pair they receive,
     * including a minimum above the maximum.
     */
    private int maxArea;
    private int minArea;
    /**
     * Boxed like areaLevel, so callers must handle null here as well.
     */
    private Integer offSale;
    private int sellType;
    private String url;

    public Integer getAreaLevel() {
        return areaLevel;
    }

    public String getAreaName() {
        return areaName;
    }

    public int getAveragePrice() {
        return averagePrice;
    }

    public int getHouseCate() {
        return houseCate;
    }

    public String getHouseClass() {
        return houseClass;
    }

    public String getHouseLabel() {
        return houseLabel;
    }

    public String getHouseName() {
        return houseName;
    }

    public int getHouseType() {
        return houseType;
    }

    public int getId() {
        return id;
    }

    public int getMaxArea() {
        return maxArea;
    }

    public int getMinArea() {
        return minArea;
    }

    public Integer getOffSale() {
        return offSale;
    }

    public int getSellType() {
        return sellType;
    }

    public String getUrl() {
        return url;
    }

    public void setAreaLevel(Integer areaLevel) {
        this.areaLevel = areaLevel;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setAveragePrice(int averagePrice) {
        this.averagePrice = averagePrice;
    }

    public void setHouseCate(int houseCate) {
        this.houseCate = houseCate;
    }

    public void setHouseClass(String houseClass) {
        this.houseClass = houseClass;
    }

    public void setHouseLabel(String houseLabel) {
        this.houseLabel = houseLabel;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public void setHouseType(int houseType) {
        this.houseType = houseType;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMaxArea(int maxArea) {
        this.maxArea = maxArea;
    }

    public void setMinArea(int minArea) {
        this.minArea = minArea;
    }

    public void setOffSale(Integer offSale) {
        this.offSale = offSale;
    }

    public void setSellType(int sellType) {
        this.sellType = sellType;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
