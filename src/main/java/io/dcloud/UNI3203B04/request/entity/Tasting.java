/*
 * Holds one tasting meeting, with every field fixed at construction. TastingPresenter.parse builds
 * one per element of the answer array, reading the int through JsonParseUtil.getInt and each
 * string through getStr, and the view reads them back through the getters.
 */
package io.dcloud.UNI3203B04.request.entity;

/**
 * One tasting meeting (品鉴会) of the paged list, as answered by HomeUrlConfig.appselecttaseing.
 */
public class Tasting {
    /**
     * The only int field; the other nine fields are strings, in the order the constructor takes
     * them.
     */
    private int id;
    private String appimg;
    private String name;
    private String content;
    /**
     * sign_uptime, begintime and endtime are kept as the server's strings; any date parsing or
     * comparison is left to whoever reads them.
     */
    private String sign_uptime;
    private String begintime;
    private String endtime;
    private String link;
    private String share_title;
    private String share_content;

    /**
     * The ten arguments are positional and six neighbouring ones are all String, so a swapped pair
     * compiles silently; keep the order in step with TastingPresenter.parse.
     */
    public Tasting(int id, String appimg, String name, String content, String sign_uptime, String begintime,
                   String endtime, String link, String share_title, String share_content) {
        this.id = id;
        this.appimg = appimg;
        this.name = name;
        this.content = content;
        this.sign_uptime = sign_uptime;
        this.begintime = begintime;
        this.endtime = endtime;
        this.link = link;
        this.share_title = share_title;
        this.share_content = share_content;
    }

    public int getId() {
        return id;
    }

    public String getAppimg() {
        return appimg;
    }

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    public String getSign_uptime() {
        return sign_uptime;
    }

    public String getBegintime() {
        return begintime;
    }

    public String getEndtime() {
        return endtime;
    }

    public String getLink() {
        return link;
    }

    public String getShare_title() {
        return share_title;
    }

    public String getShare_content() {
        return share_content;
    }
}
