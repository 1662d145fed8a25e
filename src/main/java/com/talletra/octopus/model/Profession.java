package com.talletra.octopus.model;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * 功能描述:行业/团队选项 (id and name), shown by the options picker through its name.
 */
public class Profession implements IPickerViewData {
    private int id;
    private String name;

    public Profession(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
