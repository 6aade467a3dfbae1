package io.dcloud.UNI3203B04.bean.teamleader;

/**
 * One trip offered to a team leader, with its price as text (SelectStrokeActivity).
 */
public class TeamLeaderInfoBean {
    private String name;
    private int id;
    private String price;

    public TeamLeaderInfoBean(String name, int id, String price) {
        this.name = name;
        this.id = id;
        this.price = price;
    }

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }

    public String getPrice() {
        return price;
    }
}
