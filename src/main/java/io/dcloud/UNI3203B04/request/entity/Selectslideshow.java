package io.dcloud.UNI3203B04.request.entity;

/**
 * One banner of the home page, as answered by HomeUrlConfig.selectslideshow.
 */
public class Selectslideshow {
    private String img;
    /** Page opened on a click; empty for none. */
    private String link;

    public Selectslideshow(String img, String link) {
        this.img = img;
        this.link = link;
    }

    public String getImg() {
        return img;
    }

    public String getLink() {
        return link;
    }
}
