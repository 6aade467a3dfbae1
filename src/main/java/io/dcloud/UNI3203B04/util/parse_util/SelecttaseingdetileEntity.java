/*
 * Holds one tasting meeting as values fixed by the constructor, with its packages in listcombo,
 * each a ListcomboBean of id, name, tasting id, price and add time. Times, image and share fields
 * are kept as the strings received; type, id, headcount and projectid are ints. Only the name and
 * the leadstaff text can be read from outside.
 */
package io.dcloud.UNI3203B04.util.parse_util;

import java.util.List;

/**
 * A tasting meeting's details with its packages, as parsed by
 * TeamLeaderDescriptionModel.selecttaseingdetile.
 */
public class SelecttaseingdetileEntity {
    private String endtime;
    private String share_content;
    private String begintime;
    private String link;
    private String activityname;
    private String projectname;
    private String appimg;
    private int type;
    private int id;
    private String content;
    private String leadstaffcontent;
    private String addtime;
    private String name;
    private int headcount;
    private int projectid;
    private String sign_uptime;
    private String share_title;
    private String tvimg;
    /**
     * Stored as passed to the constructor, not copied.
     */
    private List<ListcomboBean> listcombo;

    /**
     * Nineteen positional arguments in field order, most of them Strings, so two passed in swapped
     * places still compile and silently fill the wrong fields; callers must keep their argument
     * order matching this list.
     */
    public SelecttaseingdetileEntity(String endtime, String share_content, String begintime, String link,
                                     String activityname, String projectname, String appimg, int type, int id,
                                     String content, String leadstaffcontent, String addtime, String name,
                                     int headcount, int projectid, String sign_uptime, String share_title,
                                     String tvimg, List<ListcomboBean> listcombo) {
        this.endtime = endtime;
        this.share_content = share_content;
        this.begintime = begintime;
        this.link = link;
        this.activityname = activityname;
        this.projectname = projectname;
        this.appimg = appimg;
        this.type = type;
        this.id = id;
        this.content = content;
        this.leadstaffcontent = leadstaffcontent;
        this.addtime = addtime;
        this.name = name;
        this.headcount = headcount;
        this.projectid = projectid;
        this.sign_uptime = sign_uptime;
        this.share_title = share_title;
        this.tvimg = tvimg;
        this.listcombo = listcombo;
    }

    public String getName() {
        return name;
    }

    /** The trip description shown by the 行程说明 page. */
    public String getLeadstaffcontent() {
        return leadstaffcontent;
    }

    /**
     * One package of the meeting, carrying the same five values as SelectleadstaffEntity; it has
     * no getters of its own.
     */
    public static class ListcomboBean {
        private int id;
        private String name;
        private int tasteing_id;
        private double price;
        private String addtime;

        public ListcomboBean(int id, String name, int tasteing_id, double price, String addtime) {
            this.id = id;
            this.name = name;
            this.tasteing_id = tasteing_id;
            this.price = price;
            this.addtime = addtime;
        }
    }
}
