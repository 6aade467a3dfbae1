/*
 * Mutable holder of one deal's detail fields, all strings with one getter and one setter each.
 * Nothing is parsed, checked or derived, so each value reaches the screen exactly as it was set.
 * Any field that is never set stays null.
 */
package io.dcloud.UNI3203B04.adapter.bean;

/**
 * Detail of one deal (ActDealDoneDetailActivity); filled by ActDealParseUtil.parserDetailJson.
 * All values are shown as text.
 */
public class ActDealDoneDetailBean {
    private String nickname;
    /**
     * Stored separately from nickname, as its own string.
     */
    private String ascription_nickname;
    private String state;
    private String type;
    /**
     * Kept as delivered; no date parsing happens here.
     */
    private String addtime;
    private String project_name;
    private String home_num;
    /**
     * The amounts and the percent are strings. A caller that computes with them must parse them
     * first and handle null or non-numeric text.
     */
    private String purchase_m;
    private String price;
    private String whole_price;
    private String percent;

    /**
     * Each getter returns the stored reference, which is null if never set.
     */
    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAscription_nickname() {
        return ascription_nickname;
    }

    public void setAscription_nickname(String ascription_nickname) {
        this.ascription_nickname = ascription_nickname;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getProject_name() {
        return project_name;
    }

    public void setProject_name(String project_name) {
        this.project_name = project_name;
    }

    public String getHome_num() {
        return home_num;
    }

    public void setHome_num(String home_num) {
        this.home_num = home_num;
    }

    public String getPurchase_m() {
        return purchase_m;
    }

    public void setPurchase_m(String purchase_m) {
        this.purchase_m = purchase_m;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * Text as set; it is not computed from price and purchase_m here.
     */
    public String getWhole_price() {
        return whole_price;
    }

    public void setWhole_price(String whole_price) {
        this.whole_price = whole_price;
    }

    public String getPercent() {
        return percent;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }
}
