package io.dcloud.UNI3203B04.config;

import android.content.Context;

import uni3203b04.dcloud.io.basis.utils.SpUtil;

/*
 * 客户筛选：筛选页写入、客户列表读取的用户 id 和筛选条件。
 */
public class CustomerRequestField {

    /**
     * The query string CustomerFilterActivity built ("&pid=..&type=..", appended after "uid=.."); ""
     * until a filter was saved.
     */
    public static String getFilterCondition(Context context) {
        return SpUtil.getInstance(context).getString("customerFilterCondition", "");
    }

    public static void setFilterCondition(Context context, String filterCondition) {
        SpUtil.getInstance(context).putString("customerFilterCondition", filterCondition);
    }

    /**
     * The user whose customers the filtered lists show; -1 until stored.
     */
    public static int getUid(Context context) {
        return SpUtil.getInstance(context).getInt("customerFilterUid", -1);
    }

    public static void setUid(Context context, int uid) {
        SpUtil.getInstance(context).putInt("customerFilterUid", uid);
    }
}
