/*
 * Posts a status-bar notification whose title comes from the broadcast's "title" extra and whose
 * ticker text comes from "content". Tapping it sends a broadcast to NotificationReceiver, which
 * does the navigation. Every notification uses the same id, so a new one replaces the one already
 * shown.
 */
package io.dcloud.UNI3203B04.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.app.NotificationCompat;

import io.dcloud.UNI3203B04.R;

public class ShowNotificationReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {

        // Because the id is fixed at 2, each call overwrites the previous notification instead of
        // adding another.
        int notifyId = 2;
        // 通知栏点击之后 发送广播给NotificationReceiver处理
        Intent intent1=new Intent(context,NotificationReceiver.class);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its extras
        // with those of intent1 on every call.
        PendingIntent pIntent = PendingIntent.getBroadcast(context, 0, intent1, PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);

        // The launcher icon is decoded to a Bitmap because setLargeIcon takes a bitmap, not a
        // resource id.
        Bitmap bb = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);


        //设置大图标
        builder.setLargeIcon(bb)
                //通知产生的时间,通知中心有按时间排序这一项
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setContentTitle(intent.getStringExtra("title"))
                .setTicker(intent.getStringExtra("content"))
                .setContentIntent(pIntent)
                //设置状态栏显示的小图标（必须）
                .setSmallIcon(R.mipmap.ic_launcher);

        Notification notification = builder.build();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(notifyId, notification);
    }
}
