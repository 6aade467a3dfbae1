/*
 * Carries a visit plan between screens. It holds a status, several ids, an address, head counts, a
 * mode, a remark, the customer's name, card number and phone, and a list of companions that reuses
 * TripInfoBean's RyJsonBean. It is Serializable so it can go into an Intent; that works only if
 * the list's elements are serializable too, and RyJsonBean is. Only home_num has a setter; the
 * other fields have getters only.
 */
package io.dcloud.UNI3203B04.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A customer's visit plan and companions (MyApplication.bean, New2VisitingSituationActivity,
 * UpdateTripInfoPresenter); passed as the Intent extra "bean". UpdateTripInfoPresenter sends it
 * as JSON, so the field ry_json keeps its name.
 */
public class SubmitBean implements Serializable {
    private int status;
    private int bm_id;
    private int userid;
    private int operator;
    private String jz_addrss;
    private int xh_num;
    private int lr_num;
    private int home_num;
    private int df_num;
    private String dd_mode;
    private String beizhu;
    private String name;
    private String cardNumber;
    private String phone;
    /**
     * ry_json holds TripInfoBean.DataBean.RyJsonBean items directly, so any change to that class
     * also changes what is serialized here.
     */
    private List<TripInfoBean.DataBean.RyJsonBean> ry_json;

    public int getStatus() {
        return status;
    }

    public int getBm_id() {
        return bm_id;
    }

    public int getUserid() {
        return userid;
    }

    public int getOperator() {
        return operator;
    }

    public String getJz_addrss() {
        return jz_addrss;
    }

    public int getXh_num() {
        return xh_num;
    }

    public int getLr_num() {
        return lr_num;
    }

    public int getHome_num() {
        return home_num;
    }

    public void setHome_num(int home_num) {
        this.home_num = home_num;
    }

    public int getDf_num() {
        return df_num;
    }

    public String getDd_mode() {
        return dd_mode;
    }

    public String getBeizhu() {
        return beizhu;
    }

    public String getName() {
        return name;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getPhone() {
        return phone;
    }

    public List<TripInfoBean.DataBean.RyJsonBean> getRy_json() {
        return ry_json;
    }
}
