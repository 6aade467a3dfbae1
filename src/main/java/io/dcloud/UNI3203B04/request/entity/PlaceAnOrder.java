package io.dcloud.UNI3203B04.request.entity;

import java.io.Serializable;

/**
 * A tasting (试盘) order on its way to payment; passed between screens as the "placeAnOrder"
 * extra and kept in MyApplication.placeAnOrder. The order screens know only its id and unit price
 * (the short form); the order saved through HomeUrlConfig.saveorder also carries the customer,
 * project, package, head count and dates that ConfirmOrderActivity shows.
 */
public class PlaceAnOrder implements Serializable {
    private int id;
    private double price;
    private String username;
    private String tel;
    private String name;
    private int count;
    private String begintime;
    private String endtime;
    private Combo combo;

    public PlaceAnOrder(int id, double price) {
        this.id = id;
        this.price = price;
    }

    public PlaceAnOrder(int id, double price, String username, String tel, String name, int count,
                        String begintime, String endtime, Combo combo) {
        this.id = id;
        this.price = price;
        this.username = username;
        this.tel = tel;
        this.name = name;
        this.count = count;
        this.begintime = begintime;
        this.endtime = endtime;
        this.combo = combo;
    }

    /**订单id*/
    public int getId() {
        return id;
    }

    public double getPrice() {
        return price;
    }

    /**客户姓名*/
    public String getUsername() {
        return username;
    }

    public String getTel() {
        return tel;
    }

    /**项目名称*/
    public String getName() {
        return name;
    }

    /**人数*/
    public int getCount() {
        return count;
    }

    public String getBegintime() {
        return begintime;
    }

    public String getEndtime() {
        return endtime;
    }

    /**所选套餐*/
    public Combo getCombo() {
        return combo;
    }

    /**
     * The chosen package: its name and unit price per person.
     */
    public static class Combo implements Serializable {
        private String name;
        private double price;

        public Combo(String name, double price) {
            this.name = name;
            this.price = price;
        }

        public String getName() {
            return name;
        }

        public double getPrice() {
            return price;
        }
    }
}
