/*
 * Holds one training item as an immutable value, set by a single constructor and offering no
 * setters.
 */
package io.dcloud.UNI3203B04.bean.training;

/**
 * One training item (TrainingActivity): a video (isvideo; richText holds the video address) or a
 * rich-text article.
 */
public class TrainingBean {
    private int id;
    private String icoUri;
    private String titled;
    private String title;
    private String[] labels;
    private boolean isvideo;
    private String richText;

    /**
     * icoUri, titled and title are consecutive Strings, so passing them in another order still
     * compiles.
     */
    public TrainingBean(int id, String icoUri, String titled, String title, String[] labels,
            boolean isvideo, String richText) {
        this.id = id;
        this.icoUri = icoUri;
        this.titled = titled;
        this.title = title;
        this.labels = labels;
        this.isvideo = isvideo;
        this.richText = richText;
    }

    public String getIcoUri() {
        return icoUri;
    }

    public String getTitled() {
        return titled;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Returns the stored array itself, not a copy, so changing its elements also changes this
     * bean; a null array comes back as null.
     */
    public String[] getLabels() {
        return labels;
    }

    public boolean isIsvideo() {
        return isvideo;
    }

    public String getRichText() {
        return richText;
    }
}
