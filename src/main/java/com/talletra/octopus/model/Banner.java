package com.talletra.octopus.model;

/**
 * 功能描述:首页轮播图 (JSON fields id, houseId, img). img is a path under the server's /prod-api;
 * houseId 0 means the banner opens no house.
 */
public class Banner {
    private int id;
    private int houseId;
    private String img;

    public int getId() {
        return id;
    }

    public int getHouseId() {
        return houseId;
    }

    public String getImg() {
        return img;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setHouseId(int houseId) {
        this.houseId = houseId;
    }
}
