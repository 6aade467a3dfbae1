package io.dcloud.UNI3203B04.request.entity;

/**
 * WeChat pay parameters of an order, as the pay endpoints answer them (appid, noncestr, package,
 * partnerid, prepayid, sign, timestamp); the screens copy them into a PayReq. orderid is set
 * only by the team-leader order (TeamLeaderModel.saveorderleadstaff).
 */
public class Pay {
    private String appid;
    private String noncestr;
    private String packageX;
    private String partnerid;
    private String prepayid;
    private String sign;
    private String timestamp;
    private int orderid;

    public Pay(String appid, String noncestr, String packageX, String partnerid, String prepayid, String sign,
               String timestamp) {
        this.appid = appid;
        this.noncestr = noncestr;
        this.packageX = packageX;
        this.partnerid = partnerid;
        this.prepayid = prepayid;
        this.sign = sign;
        this.timestamp = timestamp;
    }

    public String getAppid() {
        return appid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    /**
     * The answer's "package" field.
     */
    public String getPackageX() {
        return packageX;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getSign() {
        return sign;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public int getOrderid() {
        return orderid;
    }

    public void setOrderid(int orderid) {
        this.orderid = orderid;
    }
}
