/*
 * Holds the logged-in user's id, phone, picture, name, imei, region ids and usergroup, set once by
 * the constructor and read through getters, with no setters.
 */
package io.dcloud.UNI3203B04.bean.login;

/**
 * The logged-in user (LoginPresenter, LoginActivity).
 */
public class LoginBean {
    private int id;
    private String tel;
    private String img;
    private String name;
    private String imei;
    private int provinceid;
    private int cityid;
    private int areaid;
    private int usergroup;

    /**
     * The nine arguments are positional: provinceid, cityid and areaid are adjacent ints, and tel,
     * img, name and imei are adjacent Strings, so a swapped pair compiles but stores the wrong
     * data.
     */
    public LoginBean(int id, String tel, String img, String name, String imei, int provinceid,
            int cityid, int areaid, int usergroup) {
        this.id = id;
        this.tel = tel;
        this.img = img;
        this.name = name;
        this.imei = imei;
        this.provinceid = provinceid;
        this.cityid = cityid;
        this.areaid = areaid;
        this.usergroup = usergroup;
    }

    public int getId() {
        return id;
    }

    public String getTel() {
        return tel;
    }

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public String getImei() {
        return imei;
    }

    public int getProvinceid() {
        return provinceid;
    }

    public int getCityid() {
        return cityid;
    }

    public int getAreaid() {
        return areaid;
    }

    public int getUsergroup() {
        return usergroup;
    }
}
