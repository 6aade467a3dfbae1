/*
 * Holds the server endpoint URLs used by the home, project, tasting, order, announcement and share
 * features. Each one is built by appending a path to IPConfigurationUtil.getIp(). The fields are
 * static and non-final, and are concatenated once when the class is first loaded. A host changed
 * later is not picked up unless a field is reassigned. Entries that end in "?id=" or "?" expect
 * the caller to append the query value.
 */
package io.dcloud.UNI3203B04.request;

import uni3203b04.dcloud.io.basis.utils.IPConfigurationUtil;

public class HomeUrlConfig {

    /**
     * Evaluated at class initialization, so getIp() must already return the intended host before
     * any field of this class is first touched.
     */
    public static String selectslideshow = IPConfigurationUtil.getIp()+ "/newport/selectslideshow";//轮播图

    public static String selectprojectpage = IPConfigurationUtil.getIp()+ "/projectselect/selectprojectagency";//为你推荐

    public static String newselectnopageproject = IPConfigurationUtil.getIp()+ "/project/selectnopageproject";//热门楼盘

    public static String getnotice = IPConfigurationUtil.getIp()+ "/notice/getnotice";//公告列表

    public static String getidnotice = IPConfigurationUtil.getIp()+ "/notice/getidnotice";//公告详情


    public static String get_train_label_list = IPConfigurationUtil.getIp()+ "/platform/get_train_label_list";//会销标签列表
    public static String get_train_label = IPConfigurationUtil.getIp()+ "/platform/get_train_label";//会销标签
    public static String appselecttaseing = IPConfigurationUtil.getIp()+ "/projectselect/selecttaseingagency";//我要试盘/续住

    public static String selectprojectsingup = IPConfigurationUtil.getIp()+ "/projectselect/selectprojectsingup";//我要试盘/续住弹窗
    public static String appselecttaseingstatus = IPConfigurationUtil.getIp()+ "/tasting/appselecttaseingstatus";//我要试盘，不做分页
    public static String selecttaseingcombo = IPConfigurationUtil.getIp()+ "/tasting/selecttaseingcombonew";//试盘报名，查询试盘套餐
    public static String selecttaseingstatus = IPConfigurationUtil.getIp()+ "/tasting/selecttaseingstatus";//试盘报名
    public static String saveorder = IPConfigurationUtil.getIp()+ "/order/saveorder";//保存订单
    public static String apporderpayment = IPConfigurationUtil.getIp()+ "/order/apporderpayment";//试盘套餐订单支付
    public static String apporderpayment2_3_3 = IPConfigurationUtil.getIp()+ "/newtaseingorder/newtaseingorderpayment";//新试盘套餐订单支付
    /**
     * Ends with "?id=", so the caller appends the id to the string; for example, id 15 gives the
     * base plus "/projectbpm/pay0_call_back?id=15".
     */
    public static String pay0_call_back = IPConfigurationUtil.getIp()+ "/projectbpm/pay0_call_back?id=";//试盘全额付款后接口
    public static String projectdetile = IPConfigurationUtil.getIp()+ "/project/projectdetile";//项目详情
    public static String selecttrends = IPConfigurationUtil.getIp()+ "/trends/selecttrends";//项目详情动态
    public static String typemassage = IPConfigurationUtil.getIp()+ "/message/typemassage";//咨询类型
    public static String selectrendering = IPConfigurationUtil.getIp()+ "/newest/selectrendering";//项目详情效果图
    public static String selectvideo = IPConfigurationUtil.getIp()+ "/newest/selectvideo";//项目详情视频
    public static String selecthousetype = IPConfigurationUtil.getIp()+ "/newest/selecthousetype";//项目详情户型图
    public static String selectzonebit = IPConfigurationUtil.getIp()+ "/newest/selectzonebit";//项目详情美盘展示
    public static String savemessage = IPConfigurationUtil.getIp()+ "/message/savemessage";//提交咨询

    //版本更新请求
    public static String typeversion = IPConfigurationUtil.getIp()+ "/version/typeversion/1/1/1";//版本更新请求

    /**
     * Like pay0_call_back, the caller appends the id value after "?id=".
     */
    public static String shareDynamic = IPConfigurationUtil.getIp() + "/issue/open_issue_details_248?id=";

    //宣传图接口
    public static String get_project_img_list = IPConfigurationUtil.getIp() + "/extensionimg/get_project_img_list/1";
    //活动海报
    public static String get_evaluation_meeting_img_list = IPConfigurationUtil.getIp() + "/extensionimg/getactivityimg";
    //项目和试吃的分享页面
    public static String get_project_share = IPConfigurationUtil.getIp() + "/static/h5/#/pages/project_detail/project_detail?";
    /**
     * The "#" route means the path after it is handled by the H5 page itself, and callers append
     * query parameters after the trailing "?".
     */
    public static String get_tasting_share = IPConfigurationUtil.getIp() + "/static/h5_pjh/#/pages/web_page/web_page?";
}
