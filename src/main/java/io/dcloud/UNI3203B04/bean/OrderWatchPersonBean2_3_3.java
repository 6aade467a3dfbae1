/*
 * Mutable holder for one person's name, ID number, phone and relationship; it is built empty,
 * filled through setters, and each field is null until set.
 */
package io.dcloud.UNI3203B04.bean;

/**
 * One person of an order's visitors (OrderWatchPersonActivity2_3_3, OrderWatchPersonRcvAdapter).
 */
public class OrderWatchPersonBean2_3_3 {
    private String name;
    /**
     * idNumber is a String, so leading zeros are kept; nothing here checks its length or format.
     */
    private String idNumber;
    private String tel;
    private String relationship;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getRelationship() {
        return relationship;
    }

    public void setRelationship(String relationship) {
        this.relationship = relationship;
    }
}
