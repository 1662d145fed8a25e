/*
 * Holds the details of one house type, plus a list of id and url pairs, behind plain getters and
 * setters with no defaults. Numeric fields mix primitives, which read 0 when unset, with Integer
 * wrappers, which stay null when a value is absent. Callers must null-check the Integer getters
 * before unboxing them, or a missing value throws a NullPointerException. PcUrlsDTO is a nested
 * holder that pairs an Integer id with a url string, and instances are kept in the pcUrls list.
 */
package com.talletra.octopus.model;

import java.util.List;

public class HouseTypeDetail {

    /**
     * acreage, productType, totalFloors and totalPrice are primitives, so reading one that was
     * never set gives 0, which looks the same as a real 0.
     */
    private int acreage;
    private String analysis;
    /**
     * hall, room, kitchen and toilet are Integers and can be null; for example, writing int n =
     * getRoom() throws when room is absent.
     */
    private Integer hall;
    private String houseHolds;
    private String houseName;
    private Integer houseType;
    private Integer housesId;
    private Integer id;
    private Integer kitchen;
    private String label;
    private Integer orientation;
    private int productType;
    private Integer room;
    private Integer toilet;
    private int totalFloors;
    private int totalPrice;
    /**
     * unitPrice is an Integer while totalPrice is an int, so of the two prices only this one can
     * be null.
     */
    private Integer unitPrice;
    private List<PcUrlsDTO> pcUrls;

    public int getAcreage() {
        return acreage;
    }

    public String getAnalysis() {
        return analysis;
    }

    public Integer getHall() {
        return hall;
    }

    public String getHouseHolds() {
        return houseHolds;
    }

    public String getHouseName() {
        return houseName;
    }

    public Integer getHouseType() {
        return houseType;
    }

    public Integer getHousesId() {
        return housesId;
    }

    public Integer getId() {
        return id;
    }

    public Integer getKitchen() {
        return kitchen;
    }

    public String getLabel() {
        return label;
    }

    public Integer getOrientation() {
        return orientation;
    }

    public int getProductType() {
        return productType;
    }

    public Integer getRoom() {
        return room;
    }

    public Integer getToilet() {
        return toilet;
    }

    public int getTotalFloors() {
        return totalFloors;
    }

    public int getTotalPrice() {
        return totalPrice;
    }

    public Integer getUnitPrice() {
        return unitPrice;
    }

    public void setAcreage(int acreage) {
        this.acreage = acreage;
    }

    public void setAnalysis(String analysis) {
        this.analysis = analysis;
    }

    public void setHall(Integer hall) {
        this.hall = hall;
    }

    public void setHouseHolds(String houseHolds) {
        this.houseHolds = houseHolds;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public void setHouseType(Integer houseType) {
        this.houseType = houseType;
    }

    public void setHousesId(Integer housesId) {
        this.housesId = housesId;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setKitchen(Integer kitchen) {
        this.kitchen = kitchen;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setOrientation(Integer orientation) {
        this.orientation = orientation;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }

    public void setRoom(Integer room) {
        this.room = room;
    }

    public void setToilet(Integer toilet) {
        this.toilet = toilet;
    }

    public void setTotalFloors(int totalFloors) {
        this.totalFloors = totalFloors;
    }

    public void setTotalPrice(int totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setUnitPrice(Integer unitPrice) {
        this.unitPrice = unitPrice;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it show up here; it may
     * be null.
     */
    public List<PcUrlsDTO> getPcUrls() {
        return pcUrls;
    }

    public void setPcUrls(List<PcUrlsDTO> pcUrls) {
        this.pcUrls = pcUrls;
    }

    /**
     * A static nested class, so an instance can be built without an outer HouseTypeDetail; its id
     * is an Integer and may be null.
     */
    public static class PcUrlsDTO {
        public Integer getId() {
            return id;
        }

        public String getUrl() {
            return url;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        private Integer id;
        private String url;



    }
}
