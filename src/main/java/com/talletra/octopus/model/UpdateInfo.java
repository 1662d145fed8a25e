/*
 * Holds the fields of one update record (descreption, enable, url and version) as plain values
 * with a getter and setter each. No method compares versions or interprets the flag.
 */
package com.talletra.octopus.model;

public class UpdateInfo {
    private String descreption;
    /**
     * Primitive, so it reads as 0 until set.
     */
    private int enable;
    private String url;
    private String version;


    public String getDescreption() {
        return descreption;
    }

    public int getEnable() {
        return enable;
    }

    public String getUrl() {
        return url;
    }

    public String getVersion() {
        return version;
    }

    public void setDescreption(String descreption) {
        this.descreption = descreption;
    }

    public void setEnable(int enable) {
        this.enable = enable;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
