/*
 * Holds a province name with its list of cities, each city holding a list of area name strings. It
 * supplies the province name as the picker text through IPickerViewData.
 */
package com.talletra.octopus.model;

import java.util.List;

import com.contrarywind.interfaces.IPickerViewData;

public class Province implements IPickerViewData {
    private List<CityBean> city;
    private String name;

    public List<CityBean> getCityList() {
        // Returns the stored list itself, and setCityList keeps the caller's reference, so later
        // changes to that list show here.
        return this.city;
    }

    public String getName() {
        return this.name;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }

    public void setCityList(List<CityBean> cityList) {
        this.city = cityList;
    }

    public void setName(String name) {
        this.name = name;
    }

    public static class CityBean {
        private List<String> area;
        private String name;

        public List<String> getArea() {
            return this.area;
        }

        public String getName() {
            return this.name;
        }

        public void setArea(List<String> area) {
            this.area = area;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
