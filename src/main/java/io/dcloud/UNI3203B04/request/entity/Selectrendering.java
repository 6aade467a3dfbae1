package io.dcloud.UNI3203B04.request.entity;

import java.util.List;

/**
 * Renderings of a project (one page of images), as answered by HomeUrlConfig.selectrendering.
 */
public class Selectrendering {
    private List<String> imgs;

    public Selectrendering(List<String> imgs) {
        this.imgs = imgs;
    }

    public List<String> getImgs() {
        return imgs;
    }
}
