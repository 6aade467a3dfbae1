package com.prisanor.FeiNuoAgent.bean.makeAnAppointment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One client reported for a tasting meeting (品鉴会报备), kept on the device until uploaded.
 * MyApplication.storeUploadRequiredInfos holds the first one reported, whose list collects every
 * reported client (itself included). Serializable: passed to RemarksClientActivity as the extra
 * "localStorageInvestigator".
 */
public class LocalStorageInvestigator implements Serializable {
    /** The client's name and phone. */
    private String name = "";
    private String tel = "";
    /** Itinerary; "" until entered. */
    private String schedule = "";
    /** Remarks; "" until entered. */
    private String remarks = "";
    private AccompanyingBean accompanyingBean;
    private List<AccompanyingRelationshipBean> accompanyingRelationshipBeans;
    private List<LocalStorageInvestigator> localStorageInvestigators = new ArrayList<>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getSchedule() {
        return schedule;
    }

    public void setSchedule(String schedule) {
        this.schedule = schedule;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public AccompanyingBean getAccompanyingBean() {
        return accompanyingBean;
    }

    public void setAccompanyingBean(AccompanyingBean accompanyingBean) {
        this.accompanyingBean = accompanyingBean;
    }

    public List<AccompanyingRelationshipBean> getAccompanyingRelationshipBeans() {
        return accompanyingRelationshipBeans;
    }

    public void setAccompanyingRelationshipBeans(List<AccompanyingRelationshipBean> accompanyingRelationshipBeans) {
        this.accompanyingRelationshipBeans = accompanyingRelationshipBeans;
    }

    public List<LocalStorageInvestigator> getLocalStorageInvestigators() {
        return localStorageInvestigators;
    }

    /** The client's companion; no caller in the tree reads a field of it yet. */
    public static class AccompanyingBean implements Serializable {
    }

    /** One companion relationship; no caller in the tree reads a field of it yet. */
    public static class AccompanyingRelationshipBean implements Serializable {
    }
}
