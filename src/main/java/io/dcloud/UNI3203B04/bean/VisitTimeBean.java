/*
 * Mutable holder for one visit-time change: a name, the visit value and addtime, all Strings that
 * start null and are filled through setters.
 */
package io.dcloud.UNI3203B04.bean;

/**
 * One change of a customer's visit time (CustomerVisitTimePresenter, RecordUpdateHolder,
 * CustomerVisitTimeRvAdapter).
 */
public class VisitTimeBean {
    private String name;
    /**
     * visit is kept as text; nothing here parses it as a date.
     */
    private String visit;
    private String addtime;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getVisit() {
        return visit;
    }

    public void setVisit(String visit) {
        this.visit = visit;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }
}
