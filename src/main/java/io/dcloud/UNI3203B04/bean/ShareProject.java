package io.dcloud.UNI3203B04.bean;

/**
 * One picture offered for sharing a project (ShareProjectActivity, ShareProjectAdapter).
 */
public class ShareProject {
    private String pic;

    public ShareProject(String pic) {
        this.pic = pic;
    }

    public String getPic() {
        return pic;
    }
}
