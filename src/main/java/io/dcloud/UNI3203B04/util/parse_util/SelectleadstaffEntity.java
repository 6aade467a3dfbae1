/*
 * Immutable holder of one package row: id, name, tasting id, price and add time, all set once by
 * the constructor; only id, name and price have getters.
 */
package io.dcloud.UNI3203B04.util.parse_util;

/**
 * One package of a team-leader trip, as parsed by TeamLeaderModel.selectleadstaff.
 */
public class SelectleadstaffEntity {
    private int id;
    private String name;
    private int tasteing_id;
    private double price;
    private String addtime;

    /**
     * Arguments go in field order; id and tasteing_id are both ints, so swapping them compiles
     * silently.
     */
    public SelectleadstaffEntity(int id, String name, int tasteing_id, double price, String addtime) {
        this.id = id;
        this.name = name;
        this.tasteing_id = tasteing_id;
        this.price = price;
        this.addtime = addtime;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public double getPrice() {
        return price;
    }
}
