/*
 * Plain mutable holder of one deal's id, name, state, project, price and owner. Each field has a
 * getter and a setter, with no checks.
 */
package io.dcloud.UNI3203B04.adapter.bean;

/**
 * One deal of the Activities tab's deal list (DealDoneFragment, ActDealDoneRvAdapter); filled by
 * ActDealParseUtil.parserJson.
 */
public class ActDealBean {
    /**
     * The integer deal id; it stays 0 until it is set.
     */
    private int id;
    private String name;
    private String state;
    private String project;
    /**
     * The total price is kept as text, so no number formatting or arithmetic happens here.
     */
    private String totalPrice;
    /**
     * Text as delivered; it stays null if never set.
     */
    private String whoseCustomer;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getProject() {
        return project;
    }

    public void setProject(String project) {
        this.project = project;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getWhoseCustomer() {
        return whoseCustomer;
    }

    public void setWhoseCustomer(String whoseCustomer) {
        this.whoseCustomer = whoseCustomer;
    }
}
