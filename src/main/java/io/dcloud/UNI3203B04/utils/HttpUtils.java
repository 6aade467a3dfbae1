package io.dcloud.UNI3203B04.utils;

import com.zero.lv.feinuo_intro_meet.utils.OkHttpUtil;

/**
 * The activity and dynamic-feed models' requests: sendGetHttp, sendPostHttp and the
 * HttpRequestCallback interface are the intro-meet module's OkHttpUtil (callbacks on the main
 * thread). The application context lives in uni3203b04.dcloud.io.basis.utils.http.HttpUtils.
 */
public class HttpUtils extends OkHttpUtil {
}
