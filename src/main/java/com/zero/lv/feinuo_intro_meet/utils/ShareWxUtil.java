/*
 * Builds a WeChat web-page share message with a title, a shortened description and the launcher
 * icon as thumbnail. It sends the message through the given IWXAPI to either a chat or the
 * Timeline.
 */
package com.zero.lv.feinuo_intro_meet.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.zero.lv.feinuo_intro_meet.R;

/**
 * 微信分享
 */

public class ShareWxUtil {

    /**
     * @param type 1微信好友 其他微信朋友圈
     */
    public static void shareWx(Activity act, String targetUrl, String title, String description, int type, IWXAPI iwxapi) {
        //初始化一个WXWebPageObject，填写url
        WXWebpageObject webPage = new WXWebpageObject();
        webPage.webpageUrl = targetUrl;
        WXMediaMessage msg = new WXMediaMessage(webPage);
        msg.title = title;
        // A description over 50 characters becomes its first 49 plus "...", so 60 characters
        // become 52. Text of 50 or fewer characters, or null, passes unchanged.
        description = description != null && description.length() > 50 ? description.substring(0, 49) + "..." : description;
        msg.description = description;
        Bitmap thumb = BitmapFactory.decodeResource(act.getResources(), R.mipmap.ic_launcher);
        msg.setThumbImage(thumb);
        //构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as the transaction id tagging this request.
        req.transaction = System.currentTimeMillis() + "";
        req.message = msg;
        req.scene = type == 1 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        //调用api接口发送数据到微信
        iwxapi.sendReq(req);
    }
}
