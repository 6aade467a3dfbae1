package com.prisanor.FeiNuoAgent.request.entity;

/**
 * The answer to ClerkSaUri.newsavetaseingorder (a tasting-meeting order saved). Held in
 * MyApplication.newsavetaseingorderEntity.
 */
public class NewsavetaseingorderEntity {
    private int id;
    private int count;

    public NewsavetaseingorderEntity(int id, int count) {
        this.id = id;
        this.count = count;
    }

    public int getId() {
        return id;
    }

    public int getCount() {
        return count;
    }
}
