/*
 * Holds one notice. id, onread, title and addtime are fixed by the constructor, while isshow can
 * be changed later through setIsshow, so a list row can be updated in place without rebuilding the
 * bean.
 */
package io.dcloud.UNI3203B04.bean.announcement;

/**
 * One notice of the notice list (AnnouncementListActivity, AnnouncementListFragment); isshow
 * marks it unread.
 */
public class HomeAnnouncementBean {
    private int id;
    /**
     * onread is a String kept separately from the boolean isshow; nothing here keeps the two in
     * step.
     */
    private String onread;
    private String title;
    private String addtime;
    private boolean isshow;

    public HomeAnnouncementBean(int id, String onread, String title, String addtime,
            boolean isshow) {
        this.id = id;
        this.onread = onread;
        this.title = title;
        this.addtime = addtime;
        this.isshow = isshow;
    }

    public int getId() {
        return id;
    }

    public String getOnread() {
        return onread;
    }

    public String getTitle() {
        return title;
    }

    public String getAddtime() {
        return addtime;
    }

    public boolean isIsshow() {
        return isshow;
    }

    public void setIsshow(boolean isshow) {
        this.isshow = isshow;
    }
}
