/*
 * Holds one project entry, set once through the constructor and read through getters. It is
 * Serializable so it can be put whole into an Intent extra. Every field is an int or a String, so
 * the whole object serializes without extra work.
 */
package io.dcloud.UNI3203B04.bean;

import java.io.Serializable;

/**
 * One project of the free-travel list (FreeTravelFrament, PickItemAdapter); passed as the Intent
 * extra "pickItemBean".
 */
public class PickItemBean implements Serializable {
    private int projectId;
    private String icoUri;
    private String title;
    private String content;
    private String oldandnewcontent;
    private String distributioncontent;
    /**
     * recommend is stored as the int it was given, with no range check.
     */
    private int recommend;
    private String reception_process;

    /**
     * The eight arguments are positional, with several Strings in a row; passing two of them in
     * the wrong order compiles but swaps the texts that are shown.
     */
    public PickItemBean(int projectId, String icoUri, String title, String content,
            String oldandnewcontent, String distributioncontent, int recommend,
            String reception_process) {
        this.projectId = projectId;
        this.icoUri = icoUri;
        this.title = title;
        this.content = content;
        this.oldandnewcontent = oldandnewcontent;
        this.distributioncontent = distributioncontent;
        this.recommend = recommend;
        this.reception_process = reception_process;
    }

    public int getProjectId() {
        return projectId;
    }

    public String getIcoUri() {
        return icoUri;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getDistributioncontent() {
        return distributioncontent;
    }

    public int getRecommend() {
        return recommend;
    }

    public String getReception_process() {
        return reception_process;
    }
}
