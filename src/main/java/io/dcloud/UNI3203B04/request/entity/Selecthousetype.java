package io.dcloud.UNI3203B04.request.entity;

import java.util.List;

/**
 * House types of a project (one page of images), as answered by HomeUrlConfig.selecthousetype.
 */
public class Selecthousetype {
    private List<String> imgs;

    public Selecthousetype(List<String> imgs) {
        this.imgs = imgs;
    }

    public List<String> getImgs() {
        return imgs;
    }
}
