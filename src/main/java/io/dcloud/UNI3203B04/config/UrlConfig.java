package io.dcloud.UNI3203B04.config;

import uni3203b04.dcloud.io.basis.utils.IPConfigurationUtil;

/**
 * The app's own endpoints (the models under io.dcloud.UNI3203B04.model and their presenters).
 * Each is built once, when the class loads, from IPConfigurationUtil.getIp(). Where a URL ends in
 * "?" or "?key=" or "/", the callers append the query (or path value) themselves, as the comment
 * says; the others are POST targets or take no parameters. The dynamic-feed URLs are in
 * io.dcloud.UNI3203B04.constants.UrlConfig.
 */
public class UrlConfig {

    //登录
    public static final String sendCode = IPConfigurationUtil.getIp() + "/user/sendcode?tel="; // + tel
    public static final String login = IPConfigurationUtil.getIp() + "/user/login?"; // + "tel=..&yzm=.."
    public static final String singleLogin = IPConfigurationUtil.getIp() + "/user/singlelogin?"; // + "uid=..&imei=.."
    public static final String apply_chief_224 = IPConfigurationUtil.getIp() + "/app/apply_chief_224"; // POST 团长申请

    //我的
    public static final String getUserInfo = IPConfigurationUtil.getIp() + "/app/getUserInfo?id="; // + userId
    public static final String updateImgUrl = IPConfigurationUtil.getIp() + "/app/updateImgUrl"; // POST uid, imgurl
    public static final String imgLibrary = IPConfigurationUtil.getIp() + "/app/imgLibrary"; // GET, no parameters
    public static final String updatePhone = IPConfigurationUtil.getIp() + "/app/updatePhone?"; // + "id=..&tel=..&yzm=.."
    public static final String getTeamList = IPConfigurationUtil.getIp() + "/app/getTeamList?"; // + "uid=.."
    public static final String addStaff = IPConfigurationUtil.getIp() + "/app/addStaff"; // POST uid, name, tel
    public static final String updateStaff = IPConfigurationUtil.getIp() + "/app/updateStaff"; // POST uid, name, tel
    public static final String deleteStaff = IPConfigurationUtil.getIp() + "/app/deleteStaff"; // POST uid
    public static final String getRankingList = IPConfigurationUtil.getIp() + "/app/getRankingList?"; // + "status=.."
    public static final String getProjectManageList = IPConfigurationUtil.getIp() + "/app/getProjectManageList?uid="; // + userId

    //客户
    public static final String getCustomerList = IPConfigurationUtil.getIp() + "/app/getCustomerList?"; // + "uid=.."
    public static final String getNewCustomerList = IPConfigurationUtil.getIp() + "/app/getNewCustomerList?"; // + "uid=.." + filter ("&..")
    public static final String getNewCustomerList230 = IPConfigurationUtil.getIp() + "/app/getNewCustomerList230?"; // + "uid=.." + filter ("&..")
    public static final String getCustomerInfo = IPConfigurationUtil.getIp() + "/app/getCustomerInfo?"; // + "uid=.." (the customer's id)
    public static final String addCustomer = IPConfigurationUtil.getIp() + "/app/addCustomer"; // POST shen, shi, qu, tel, pid, name, num, uid, channel
    public static final String updateCustomerInfo = IPConfigurationUtil.getIp() + "/app/updateCustomerInfo"; // POST userid, uid, then identity | note | label
    public static final String updateCustomerAddress = IPConfigurationUtil.getIp() + "/app/updateCustomerAddress/"; // + id + "?shen=..&shi=..&qu=.."
    public static final String customer_info_show_or_hide = IPConfigurationUtil.getIp() + "/app/customer_info_show_or_hide?id="; // + customer id
    public static final String customer_visit_time = IPConfigurationUtil.getIp() + "/app/customer_visit_time?id="; // + sign-up id
    public static final String updateTime = IPConfigurationUtil.getIp() + "/app/updateTime?"; // + "id=..&visit=..&uid=.." or "id=..&status=..&uid=.."
    public static final String setType = IPConfigurationUtil.getIp() + "/app/setType?"; // + "pid=..&uid=..&type=.."
    public static final String getCustomerAnalysis = IPConfigurationUtil.getIp() + "/app/getCustomerAnalysis?"; // + "userid=.."
    public static final String getCustomerProject = IPConfigurationUtil.getIp() + "/app/getCustomerProject?"; // + "uid=..&pid=.." (DyFollowModel POSTs uid, pid to it instead)
    public static final String getFollowUpList = IPConfigurationUtil.getIp() + "/app/getFollowUpList?"; // + "uid=..&pid=.."
    public static final String followRecord = IPConfigurationUtil.getIp() + "/app/followRecord"; // POST user, pid, uid, mode, records, type
    public static final String getOneMark = IPConfigurationUtil.getIp() + "/app/getOneMark"; // GET, no parameters
    public static final String getAddState = IPConfigurationUtil.getIp() + "/app/getAddState?"; // + "lv1=..&userid=.."
    public static final String getProjectList = IPConfigurationUtil.getIp() + "/app/getProjectList?"; // + "uid=.."
    public static final String getObjectDetail = IPConfigurationUtil.getIp() + "/app/getObjectDetail?id="; // + house id
    public static final String insuranceInfoList = IPConfigurationUtil.getIp() + "/app/insuranceInfoList?"; // + "key_id=.."
    public static final String insuranceInfoDetail = IPConfigurationUtil.getIp() + "/app/insuranceInfoDetail?"; // + "id=.."

    //行程、陪同人员
    public static final String getTripInfo = IPConfigurationUtil.getIp() + "/app/getTripInfo?"; // + "bm_id=.."
    public static final String updateTripInfo = IPConfigurationUtil.getIp() + "/app/updateTripInfo?"; // + "bm_id=..&<field>=..&operator=..&userid=.." (UpdateColleagueModel POSTs its form to it instead)
    public static final String updateTripInfomation = IPConfigurationUtil.getIp() + "/app/updateTripInfomation?uid="; // + userId + "&bm_id=..&jz_address=.."
    public static final String projectFrontInfo = IPConfigurationUtil.getIp() + "/app/projectFrontInfo?uid="; // + userId + "&bm_id=.."
    public static final String addRecord = IPConfigurationUtil.getIp() + "/app/addRecord?nickname="; // + nickname + "&tel=..&uid=.."
    public static final String editRecord = IPConfigurationUtil.getIp() + "/app/editRecord?id="; // + id + "&nickname=..&tel=.."
    public static final String deleteRecord = IPConfigurationUtil.getIp() + "/app/deleteRecord?id="; // + id
    public static final String getRecordList = IPConfigurationUtil.getIp() + "/app/getRecordList?uid="; // + userId + "&travel_id=.."
    public static final String getRecordListFromMe = IPConfigurationUtil.getIp() + "/app/getRecordListFromMe?uid="; // + userId
    public static final String selectRecord = IPConfigurationUtil.getIp() + "/app/selectRecord?id="; // + id + "&ids=.."

    //订单
    public static final String getOrderList = IPConfigurationUtil.getIp() + "/app/getOrderList?uid="; // + userId + "&status=.." or "&type=.." + "&pagesize=..&page=..[&name=..]"
    public static final String orderDetail2_3_3 = IPConfigurationUtil.getIp() + "/app/orderDetail2_3_3?orderid="; // + orderId + "&status=.."
    public static final String tastingOrder = IPConfigurationUtil.getIp() + "/app/tastingOrder?orderid="; // + orderid (试盘订单支付状态)
    public static final String getLeadersContributionOrderList = IPConfigurationUtil.getIp() + "/app/getLeadersContributionOrderList?uid="; // + userid + "&type=..&pagesize=..&page=.."
    public static final String getleadersContributonSearchOrderList = IPConfigurationUtil.getIp() + "/app/getleadersContributonSearchOrderList?uid="; // + userid + "&type=..&pagesize=..&page=1&nameuser=.."
    public static final String getLeadersOrderDetail = IPConfigurationUtil.getIp() + "/app/getLeadersOrderDetail?orderid="; // + orderid
    public static final String leadersPay = IPConfigurationUtil.getIp() + "/app/leadersPay?orderid="; // + orderid
    public static final String leadersOrder = IPConfigurationUtil.getIp() + "/app/leadersOrder?orderid="; // + orderid (团长订单支付状态)
    public static final String cancelOrder = IPConfigurationUtil.getIp() + "/app/cancelOrder?orderid="; // + orderid (取消试盘订单)
    public static final String cancelLeadersOrder = IPConfigurationUtil.getIp() + "/app/cancelLeadersOrder?orderid="; // + orderid

    //更多: 客户信息、项目可见、相关团队、消息
    public static final String customerInfo = IPConfigurationUtil.getIp() + "/app/customerInfo?"; // + "id=..&paid=..&uid=.." (customer id or sign-up id, the other 0)
    public static final String colonelSetVisibility = IPConfigurationUtil.getIp() + "/app/colonelSetVisibility?"; // + "uid=..&colonelid=..&status=.." (1 可见, 2 不可见)
    public static final String getRelevantTeams = IPConfigurationUtil.getIp() + "/app/getRelevantTeams?"; // + "bm_id=..&uid=.."
    public static final String getMessageList = IPConfigurationUtil.getIp() + "/app/getMessageList?"; // + "uid=..&page=..&pagesize=.."
}
