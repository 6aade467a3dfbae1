package io.dcloud.UNI3203B04.urls;

import uni3203b04.dcloud.io.basis.utils.IPConfigurationUtil;

/**
 * The Activities tab's endpoints (the Act* models and the team-leader presenters), built once from
 * IPConfigurationUtil.getIp(). Where a URL ends in "?key=" the caller appends the value and the
 * rest of the query; the others are POST targets.
 */
public class ActUrlConfig {

    //活动：报名 / 成交 / 消息
    public static final String actQueryTeamsListUrl = IPConfigurationUtil.getIp() + "/app/actQueryTeamsList?uid="; // + uid + "&pagesize=..&page=.."
    public static final String actQueryUnreadMsgUrl = IPConfigurationUtil.getIp() + "/app/actQueryUnreadMsg"; // POST type, uid
    public static final String actQueryMsgListUrl = IPConfigurationUtil.getIp() + "/app/actQueryMsgList"; // POST type, uid
    public static final String actQueryDealListUrl = IPConfigurationUtil.getIp() + "/app/actQueryDealList"; // POST type, uid, page, pagesize
    public static final String actQueryDealDetailUrl = IPConfigurationUtil.getIp() + "/app/actQueryDealDetail"; // POST id, uid
    public static final String actQueryJoinTeamListUrl = IPConfigurationUtil.getIp() + "/app/actQueryJoinTeamList"; // POST type, uid, aid
    public static final String actQueryGBYListUrl = IPConfigurationUtil.getIp() + "/app/actQueryGBYList"; // POST type, uid
    public static final String actQueryProListUrl = IPConfigurationUtil.getIp() + "/app/actQueryProList"; // + "?uid=..&id=.."

    //带队人员（领队）订单
    public static final String selectregistredleadstaff = IPConfigurationUtil.getIp() + "/app/selectregistredleadstaff"; // POST userid, taseingid
    public static final String selectagencysubordinate = IPConfigurationUtil.getIp() + "/app/selectagencysubordinate"; // POST userid, taseingid
    public static final String selectleadstaff = IPConfigurationUtil.getIp() + "/app/selectleadstaff"; // POST taseingid
    public static final String selecttaseingdetile = IPConfigurationUtil.getIp() + "/app/selecttaseingdetile"; // POST id
    public static final String saveorderleadstaff = IPConfigurationUtil.getIp() + "/app/saveorderleadstaff"; // POST lead_userid, taseingid, comboid, count, price, user_id, type, number
    public static final String saveorderleadstaffzero = IPConfigurationUtil.getIp() + "/app/saveorderleadstaffzero"; // POST, same fields
    public static final String orderpaymentleadstaff = IPConfigurationUtil.getIp() + "/app/orderpaymentleadstaff"; // POST orderid
}
