package io.dcloud.UNI3203B04.bean.makeAnAppointment;

import java.io.Serializable;

/**
 * Title and text of a tasting meeting's description (DescriptionActivity reads it from the Intent
 * extra "tastingInfoBean").
 */
public class TastingInfoBean implements Serializable {
    private String title;
    private String content;

    public TastingInfoBean(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
