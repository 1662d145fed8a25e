package com.talletra.octopus.model;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * 功能描述:区域, a three-level tree (行政区域 -> 街道 -> 小区) read from the JSON fields areaId,
 * areaName and children. The first level is shown by the options picker through its name.
 */
public class Area implements IPickerViewData {
    private int areaId;
    private String areaName;
    private List<Son> children;

    public int getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public List<Son> getChildren() {
        return children;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    @Override
    public String getPickerViewText() {
        return areaName;
    }

    public static class Son {
        private int areaId;
        private String areaName;
        private List<Grandson> children;

        public int getAreaId() {
            return areaId;
        }

        public String getAreaName() {
            return areaName;
        }

        public List<Grandson> getChildren() {
            return children;
        }

        public static class Grandson {
            private int areaId;
            private String areaName;

            public int getAreaId() {
                return areaId;
            }

            public String getAreaName() {
                return areaName;
            }
        }
    }
}
