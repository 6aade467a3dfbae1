/*
 * Read-only holder for one house type's picture, title, introduction and area. squareMeter is a
 * String, so any number in it must be parsed before arithmetic.
 */
package io.dcloud.UNI3203B04.bean;

/**
 * One house type of a project (SoldFamilyAdapter).
 */
public class SoldFamilyBean {
    private String icoUri;
    private String title;
    private String introduce;
    private String squareMeter;

    public String getIcoUri() {
        return icoUri;
    }

    public String getTitle() {
        return title;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getSquareMeter() {
        return squareMeter;
    }
}
