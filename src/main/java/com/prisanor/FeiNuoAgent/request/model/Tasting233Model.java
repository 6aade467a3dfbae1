package com.prisanor.FeiNuoAgent.request.model;

import com.prisanor.FeiNuoAgent.request.contract.Tasting233Contract;
import com.prisanor.FeiNuoAgent.request.entity.NewsavetaseingorderEntity;

import org.json.JSONObject;

/**
 * Parses the 品鉴会报备 answers (the envelope's data): the order {id, ordernum, count},
 * the seats {surplus}. Text that does not parse gives null.
 */
public class Tasting233Model implements Tasting233Contract.Model {
    private Tasting233Contract.View view;

    public Tasting233Model(Tasting233Contract.View view) {
        this.view = view;
    }

    public NewsavetaseingorderEntity newsavetaseingorder(String response) {
        try {
            JSONObject o = new JSONObject(response);
            return new NewsavetaseingorderEntity(o.getInt("id"), o.optInt("count"));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public Integer selecttaseingcount(String response) {
        try {
            return new JSONObject(response).getInt("surplus");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
