package io.dcloud.UNI3203B04.bean;

import java.io.Serializable;

/**
 * One picture of a location's gallery (LocationCompleteSetFragment, ImageAppreciationAdapter);
 * passed in a list as an Intent extra.
 */
public class ImageAppreciationBean implements Serializable {
    private String icoUri;

    public ImageAppreciationBean(String icoUri) {
        this.icoUri = icoUri;
    }

    public String getIcoUri() {
        return icoUri;
    }
}
