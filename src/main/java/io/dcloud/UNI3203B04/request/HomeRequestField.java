/*
 * Static accessors over stored preferences that supply request parameters for the home screens.
 * Location ids and user data are read through SpUtil and return -1 when unset. Project id,
 * evaluation meeting id, message type and two counters go through SharedPreferencesHelper. Each
 * setter removes its key before writing the new int.
 */
package io.dcloud.UNI3203B04.request;

import android.content.Context;

import com.zhq.utils.app.SharedPreferencesHelper;

import uni3203b04.dcloud.io.basis.utils.SpUtil;

/*
 * 首页数据 得到的数据*/
public class HomeRequestField {
    /**
     * Returns -1 when no province has been stored, so callers can tell that no value was chosen.
     */
    public static int getProvinceid(Context context) {
        return SpUtil.getInstance(context).getInt("provinceId", -1);
    }

    public static int getCityid(Context context) {
        return SpUtil.getInstance(context).getInt("cityId", -1);
    }

    public static int getAreaid(Context context) {
        return SpUtil.getInstance(context).getInt("areaId", -1);
    }

    public static int getUserId(Context context) {
        return SpUtil.getInstance(context).getInt("userId", -1);
    }
    public static int getUserType(Context context) {
        return SpUtil.getInstance(context).getInt("userType", -1);
    }

    /**
     * Read through SharedPreferencesHelper rather than SpUtil, so this key must be written by
     * setProjectId and not by SpUtil.
     */
    public static int getProjectId(Context context) {
        return SharedPreferencesHelper.getInt(context, "projectId", -1);
    }
    public static int getevaluationMeetingId(Context context) {
        return SharedPreferencesHelper.getInt(context, "evaluationMeetingId", -1);
    }

    /**
     * The key is removed before putInt writes the new value.
     */
    public static void setProjectId(Context context,int projectId) {
         SharedPreferencesHelper.remove(context, "projectId");
         SharedPreferencesHelper.putInt(context, "projectId",projectId);
    }
    public static void setevaluationMeetingId(Context context,int evaluationMeetingId) {
         SharedPreferencesHelper.remove(context, "evaluationMeetingId");
         SharedPreferencesHelper.putInt(context, "evaluationMeetingId",evaluationMeetingId);
    }
    /**
     * Returns the constant 1 regardless of context or any stored value.
     */
    public static int getAppType(Context context) {
        return 1;
    }

    /**
     * Defaults to 1, not -1, when no message type has been saved.
     */
    public static int getMsgType(Context context) {
        return SharedPreferencesHelper.getInt(context, "msgType", 1);
    }

    public static void setMsgType(Context context,int msgType) {
         SharedPreferencesHelper.remove(context, "msgType");
         SharedPreferencesHelper.putInt(context, "msgType",msgType);
    }
    /**
     * The counters default to 0, so an unset count reads as none.
     */
    public static int getNumberOfAnnouncements(Context context) {
        return SharedPreferencesHelper.getInt(context, "homeNumberOfAnnouncements", 0);
    }

    public static void setNumberOfAnnouncements(Context context,int numberOfAnnouncements) {
         SharedPreferencesHelper.remove(context, "homeNumberOfAnnouncements");
         SharedPreferencesHelper.putInt(context, "homeNumberOfAnnouncements",numberOfAnnouncements);
    }
    public static int getNumbernumberGetnewread(Context context) {
        return SharedPreferencesHelper.getInt(context, "homenumberGetnewread", 0);
    }

    public static void setNumbernumberGetnewread(Context context,int numberGetnewread) {
         SharedPreferencesHelper.remove(context, "homenumberGetnewread");
         SharedPreferencesHelper.putInt(context, "homenumberGetnewread",numberGetnewread);
    }
}
