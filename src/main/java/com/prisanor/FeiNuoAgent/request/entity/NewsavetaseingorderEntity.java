package com.prisanor.FeiNuoAgent.request.entity;

/**
 * The answer to ClerkSaUri.newsavetaseingorder (a tasting-meeting order saved). Held in
 * MyApplication.newsavetaseingorderEntity.
 */
public class NewsavetaseingorderEntity {
    private int id;
    private String ordernum;
    private int count;

    public NewsavetaseingorderEntity(int id, String ordernum, int count) {
        this.id = id;
        this.ordernum = ordernum;
        this.count = count;
    }

    public int getId() {
        return id;
    }

    public String getOrdernum() {
        return ordernum;
    }

    public int getCount() {
        return count;
    }
}
