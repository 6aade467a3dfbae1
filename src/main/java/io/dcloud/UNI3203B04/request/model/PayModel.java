package io.dcloud.UNI3203B04.request.model;

import io.dcloud.UNI3203B04.request.contract.PayContract;
import io.dcloud.UNI3203B04.request.entity.Pay;

import org.json.JSONObject;

/**
 * Parses the WeChat pay parameters of an order (the envelope's data: appid, noncestr, package,
 * partnerid, prepayid, sign, timestamp). Text that does not parse gives null.
 */
public class PayModel implements PayContract.Model {
    private PayContract.View view;

    public PayModel(PayContract.View view) {
        this.view = view;
    }

    public Pay apporderpayment(String response) {
        try {
            JSONObject o = new JSONObject(response);
            return new Pay(o.optString("appid"), o.optString("noncestr"), o.optString("package"), o.optString("partnerid"),
                    o.optString("prepayid"), o.optString("sign"), o.optString("timestamp"));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
