package io.dcloud.UNI3203B04.request.entity;

/**
 * One shareable image of a project or meeting, as answered by HomeUrlConfig.get_project_img_list
 * and get_evaluation_meeting_img_list.
 */
public class ShareProject {
    private String url;

    public ShareProject(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
