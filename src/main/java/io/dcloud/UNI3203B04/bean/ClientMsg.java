package io.dcloud.UNI3203B04.bean;

/**
 * One row of the customer list with the letter side bar (CustomerFragment, CustomerActivity). A
 * starred customer's name starts with "*".
 */
public class ClientMsg {
    private int id;
    private String name;
    private String img;
    private String tel;
    private int type;

    public ClientMsg(int id, String name, String img, String tel, int type) {
        this.id = id;
        this.name = name;
        this.img = img;
        this.tel = tel;
        this.type = type;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
