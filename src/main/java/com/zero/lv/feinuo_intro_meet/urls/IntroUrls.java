package com.zero.lv.feinuo_intro_meet.urls;

import com.zero.lv.feinuo_intro_meet.utils.CommonUtil;

/**
 * The module's endpoints, built once (when the first request loads this class) on the host URL
 * IntroMainActivity stores in CommonUtil. GET URLs take "?uid=.." and more appended by the models
 * (UrlAppendUtil); the others are POST targets.
 */
public class IntroUrls {

    private static final String HOST = CommonUtil.getInstance().getmHostUrl() + "/intro/";

    public static final String queryMeetList = HOST + "queryMeetList"; // + "?uid=..&page=..&pagesize=.."
    public static final String deleteMeet = HOST + "deleteMeet"; // POST id, uid
    public static final String querySignUpCustomer = HOST + "querySignUpCustomer"; // + "?uid=..&page=..&pagesize=.."
    public static final String queryCustomerDetail = HOST + "queryCustomerDetail"; // + "?uid=..&id=.."
    public static final String chooseMeet = HOST + "chooseMeet"; // + "?uid=.."
    public static final String appointCustomer = HOST + "appointCustomer"; // POST meeting_id, nickname, num, phone, uid
    public static final String queryMeetModules = HOST + "queryMeetModules"; // + "?uid=.."
    public static final String publishMeet = HOST + "publishMeet"; // POST uid, name, num, begin_time, end_time, deadline_time, address, model_id, phone
    public static final String queryPublishLogs = HOST + "queryPublishLogs"; // + "?uid=..&page=..&pagesize=.."
}
