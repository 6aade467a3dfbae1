package io.dcloud.UNI3203B04.bean;

/**
 * One paragraph of a project brief (ProjectBriefAdapter).
 */
public class ProjectBriefBean {
    private String content;

    public String getContent() {
        return content;
    }
}
