/*
 * Holds the full detail of one property listing, including three nested lists: house types, url
 * entries and surrounding-info items. Most getters return fields as stored. Several String getters
 * replace null so display code can use them directly: deliveryTime, directorPhone, licence and
 * openTime become "", while latitude and longitude become "0". The nested classes are static
 * holders with their own getters and setters, and only SurroundingInfo implements Serializable.
 */
package com.talletra.octopus.model;

import java.io.Serializable;
import java.util.List;

/**
 * 功能描述:楼盘详情
 */
public class HousesDetail {

    private String address;
    /**
     * The int fields read 0 when unset, so 0 can't be told apart from a missing value.
     */
    private int areaId;
    private int averagePrice;
    private int closed;
    private String commissionSettlement;
    private String createTime;
    private String decorationStandard;
    private String deliveryTime;
    private String developers;
    private String directorPhone;
    private int heat;
    private int houseCate;
    private int houseClass;
    private String houseLabel;
    private String houseName;
    private int houseType;
    private int housesStatus;
    private int id;
    private int isAdd;
    private String latitude;
    private String licence;
    private String longitude;
    private int maxArea;
    private int minArea;
    private String openTime;
    private int orders;
    private int sellType;
    private int visited;
    /**
     * The three lists are stored and returned by reference with no empty-list default, so a null
     * list stays null.
     */
    private List<HouseType> houseTypeList;
    private List<UrlData> houseUrl;
    private List<SurroundingInfo> ocHouseMachings;

    public String getAddress() {
        return address;
    }

    public int getAreaId() {
        return areaId;
    }

    public int getAveragePrice() {
        return averagePrice;
    }

    public int getClosed() {
        return closed;
    }

    public String getCommissionSettlement() {
        return commissionSettlement;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDecorationStandard() {
        return decorationStandard;
    }

    public String getDeliveryTime() {
        // Returns "" for null so text can be set or joined without a check; the field itself keeps
        // null.
        return deliveryTime != null? deliveryTime: "";
    }

    public String getDevelopers() {
        return developers;
    }

    public String getDirectorPhone() {
        // Same null-to-"" rule as deliveryTime, so a dialer or label never receives null from this
        // getter.
        return directorPhone != null? directorPhone: "";
    }

    public int getHeat() {
        return heat;
    }

    public int getHouseCate() {
        return houseCate;
    }

    public int getHouseClass() {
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

    public List<HouseType> getHouseTypeList() {
        return houseTypeList;
    }

    public List<UrlData> getHouseUrl() {
        return houseUrl;
    }

    public int getHousesStatus() {
        return housesStatus;
    }

    public int getId() {
        return id;
    }

    public int getIsAdd() {
        return isAdd;
    }

    public String getLatitude() {
        // Returns "0" rather than "", so parsing it with Double.parseDouble gives 0.0 instead of
        // throwing. For example, a null latitude parses to 0.0, while "" would throw a
        // NumberFormatException. longitude follows the same rule.
        return latitude != null? latitude: "0";
    }

    public String getLicence() {
        // Null becomes "", the same rule as openTime and deliveryTime.
        return licence != null? licence: "";
    }

    public String getLongitude() {
        return longitude != null? longitude: "0";
    }

    public int getMaxArea() {
        return maxArea;
    }

    public int getMinArea() {
        return minArea;
    }

    public List<SurroundingInfo> getOcHouseMachings() {
        return ocHouseMachings;
    }

    public String getOpenTime() {
        return openTime != null? openTime: "";
    }

    public int getOrders() {
        return orders;
    }

    public int getSellType() {
        return sellType;
    }

    public int getVisited() {
        return visited;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public void setAveragePrice(int averagePrice) {
        this.averagePrice = averagePrice;
    }

    public void setClosed(int closed) {
        this.closed = closed;
    }

    public void setCommissionSettlement(String commissionSettlement) {
        this.commissionSettlement = commissionSettlement;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDecorationStandard(String decorationStandard) {
        this.decorationStandard = decorationStandard;
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public void setDevelopers(String developers) {
        this.developers = developers;
    }

    public void setDirectorPhone(String directorPhone) {
        this.directorPhone = directorPhone;
    }

    public void setHeat(int heat) {
        this.heat = heat;
    }

    public void setHouseCate(int houseCate) {
        this.houseCate = houseCate;
    }

    public void setHouseClass(int houseClass) {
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

    public void setHouseTypeList(List<HouseType> houseTypeList) {
        this.houseTypeList = houseTypeList;
    }

    public void setHouseUrl(List<UrlData> houseUrl) {
        this.houseUrl = houseUrl;
    }

    public void setHousesStatus(int housesStatus) {
        this.housesStatus = housesStatus;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsAdd(int isAdd) {
        this.isAdd = isAdd;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLicence(String licence) {
        this.licence = licence;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setMaxArea(int maxArea) {
        this.maxArea = maxArea;
    }

    public void setMinArea(int minArea) {
        this.minArea = minArea;
    }

    public void setOcHouseMachings(List<SurroundingInfo> ocHouseMachings) {
        this.ocHouseMachings = ocHouseMachings;
    }

    public void setOpenTime(String openTime) {
        this.openTime = openTime;
    }

    public void setOrders(int orders) {
        this.orders = orders;
    }

    public void setSellType(int sellType) {
        this.sellType = sellType;
    }

    public void setVisited(int visited) {
        this.visited = visited;
    }

    /**
     * Implements Serializable, unlike the outer class and the other two nested classes, so it can
     * travel as a Serializable extra. Its fields are only Strings and ints, which serialize
     * without further work.
     */
    public static class SurroundingInfo implements Serializable {

        private String descrption;
        private int id;
        private String name;
        private int type;

        public String getDescrption() {
            return descrption;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getType() {
            return type;
        }

        public void setDescrption(String descrption) {
            this.descrption = descrption;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * Pairs an int id with a url string. Unlike HouseTypeDetail.PcUrlsDTO, the id here is
     * primitive and reads 0 when unset.
     */
    public static class UrlData {

        private int id;
        private String url;

        public int getId() {
            return id;
        }

        public String getUrl() {
            return url;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * Summarizes one house type inside a listing. Its url field is a list of plain strings rather
     * than UrlData objects, and unitPrice is a primitive int.
     */
    public static class HouseType {

        private int acreage;
        private String houseName;
        private int housesId;
        private int id;
        private int unitPrice;
        private List<String> url;

        public int getAcreage() {
            return acreage;
        }

        public String getHouseName() {
            return houseName;
        }

        public int getHousesId() {
            return housesId;
        }

        public int getId() {
            return id;
        }

        public int getUnitPrice() {
            return unitPrice;
        }

        /**
         * Returns the stored list itself, which may be null; changes made through it affect this
         * object.
         */
        public List<String> getUrl() {
            return url;
        }

        public void setAcreage(int acreage) {
            this.acreage = acreage;
        }

        public void setHouseName(String houseName) {
            this.houseName = houseName;
        }

        public void setHousesId(int housesId) {
            this.housesId = housesId;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setUnitPrice(int unitPrice) {
            this.unitPrice = unitPrice;
        }

        public void setUrl(List<String> url) {
            this.url = url;
        }
    }
}
