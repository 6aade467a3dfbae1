/*
 * Handles Getui push callbacks. A new client id is posted on EventBus as a BindingGTEvent. A
 * transparent message payload is parsed as JSON into a GeTuiBean, and its status picks the action.
 * Status 5 calls bindingGT("") unless LoginActivity is on top. Statuses 6 and 7 show a system
 * notification and post a MessageEvent. Status 3 posts an AppStateEvent. Every other status posts
 * a HomeAppStateEvent and may show a notification through NotificationManagerUtils. The service is
 * also the view for BindingGTPresenter; when its showResult is called, it signs the user out and
 * opens LoginActivity.
 */
package io.dcloud.UNI3203B04.service;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.zhq.utils.app.AppUtil;
import com.zhq.utils.app.BadgeUtil;

import io.dcloud.UNI3203B04.MyApplication;
import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.bean.GeTuiBean;
import io.dcloud.UNI3203B04.iView.message.BindingGTIView;
import io.dcloud.UNI3203B04.presenter.message.BindingGTPresenter;
import io.dcloud.UNI3203B04.receiver.NotificationReceiver;
import io.dcloud.UNI3203B04.utils.NotificationManagerUtils;
import io.dcloud.UNI3203B04.view.activity.event.AppStateEvent;
import io.dcloud.UNI3203B04.view.activity.event.BindingGTEvent;
import io.dcloud.UNI3203B04.view.activity.event.HomeAppStateEvent;
import io.dcloud.UNI3203B04.view.activity.login.LoginActivity;
import io.dcloud.UNI3203B04.view.event.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import uni3203b04.dcloud.io.basis.utils.LoggerUtil;
import uni3203b04.dcloud.io.basis.utils.SpUtil;
import uni3203b04.dcloud.io.basis.utils.http.JsonParseUtil;

public class PushIntentService extends GTIntentService implements BindingGTIView {
    BindingGTPresenter bindingGTPresenter;
    @Override
    public void onCreate() {
        super.onCreate();

        // The presenter is attached in onCreate so that its view callbacks reach this service.
        // onReceiveMessageData uses it for status 5, so onCreate must have run first.
        bindingGTPresenter=new BindingGTPresenter();
        bindingGTPresenter.attachView(this);
    }

    @Override
    public void onReceiveServicePid(Context context, int i) {

    }

    @Override
    public void onReceiveClientId(Context context, String s) {

        Log.d("zero", "onReceiveClientId: s="+s);
        // The client id is not stored here; subscribers to BindingGTEvent receive it.
        EventBus.getDefault().post(new BindingGTEvent(s));


    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage gtTransmitMessage) {

      byte[] payload = gtTransmitMessage.getPayload();
        // The bytes are decoded with the platform default charset.
        String msg = new String(payload);
        LoggerUtil.i("推送消息："+gtTransmitMessage.toString());
        LoggerUtil.i("推送消息msg："+msg);
        Log.i("devtag", "onReceiveMessageData: "+msg);
        try {
            // A payload that is not valid JSON raises a JSONException. The catch at the end prints
            // it, and the message is dropped.
            JSONObject json=new JSONObject(msg);
            final GeTuiBean bean=new GeTuiBean(JsonParseUtil.getStr(json,"content"),JsonParseUtil.getInt(json,"read_num"),
                    JsonParseUtil.getInt(json,"status"),
                    JsonParseUtil.getStr(json,"title"),JsonParseUtil.getStr(json,"silent"));

         if (bean.getStatus()==5){
             try {
                 // The lookup returns a comma-separated string, and only its first part is
                 // compared. For example, "LoginActivity,..." skips the rebind. Any exception from
                 // the lookup or the split is caught just below.
                 String[] activityName = AppUtil.getTopActivityNameAndProcessName().split(",");

             if (!activityName[0].equals("LoginActivity")){
                bindingGTPresenter.bindingGT("");

             }

             } catch (Exception e) {
                 e.printStackTrace();
             }


         }else if (bean.getStatus()==6){
           // The flag 6 is passed through createIntent, so the "flag" extra in
           // NotificationReceiver's broadcast tells it which kind of message was tapped.
           sendNotification( context,bean,6);
             EventBus.getDefault().post(new MessageEvent(6));

         }else if (bean.getStatus()==7){
           sendNotification( context, bean, 7);
             EventBus.getDefault().post(new MessageEvent(7));
          }else if (bean.getStatus()==3){//未读数量

           // For status 3, read_num carries the unread count to AppStateEvent subscribers.
           EventBus.getDefault().post(new AppStateEvent(bean.getRead_num(),bean.getStatus()));


         }else{

            // This branch handles every status other than 3, 5, 6 and 7, for example 4.
            EventBus.getDefault().post(new HomeAppStateEvent(bean.getRead_num(),bean.getStatus()));

            // getSilent() must be non-null here. A null would throw a NullPointerException, which
            // the JSONException catch does not handle.
            if (bean.getSilent().equals("true")){
               Intent intent = new Intent();
               // The intent carries flag 5 and fixed placeholder texts; only the body text passed
               // below comes from the message.
               intent.putExtra("flag", 5);
                String title=" 内容";
               intent.putExtra("content", title);
               intent.setClass(this, NotificationReceiver.class);
               intent.setAction("android.intent.action.MY_BROADCAST");
                String titles="标题";
                 NotificationManagerUtils.setNotificationManager(this,intent,22,titles,bean.getContent(),"");

            }

         }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onReceiveOnlineState(Context context, boolean b) {

    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage gtCmdMessage) {

    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage gtNotificationMessage) {


    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage gtNotificationMessage) {

    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showErr() {

    }


    @Override
    public void numberAnnouncement(int num) {

    }

    @Override
    public void numberGetnewread(int num) {
    }

    @Override
    public void unreadQuantity(int state) {

    }

    @Override
    public void showResult(String result) {

        // The saved phone number is read before clear() and written back after it. This way, all
        // preferences except userTel are wiped, and firstLogin is set to false.
        String oldnum = SpUtil.getInstance(this).getString("userTel", "");
        SpUtil.getInstance(this).clear();
        SpUtil.getInstance(this).putString("userTel",oldnum);
        SpUtil.getInstance(this).putBoolean("firstLogin", false);
        BadgeUtil.showBubble(this,0);
        MyApplication.getInstance().finishManager.removeAllActivity();
        Intent intent = new Intent(this, LoginActivity.class);
         // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from a Service
         // context, not from an activity.
         intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.startActivity(intent);

    }
    /**
     * Builds the tap action for a notification: a broadcast to NotificationReceiver carrying the
     * flag and the message content.
     */
    public PendingIntent createIntent(Context context, GeTuiBean bean, int flag) {

        Intent intent = new Intent();
        String content =bean.getContent();

        intent.putExtra("flag", flag);
        intent.putExtra("content", content);
        intent.setClass(context, NotificationReceiver.class);
        intent.setAction("android.intent.action.MY_BROADCAST");
        // Every call uses request code 0 with the same action and receiver, and extras do not
        // count when matching. FLAG_CANCEL_CURRENT therefore cancels the earlier PendingIntent, so
        // only the newest notification's tap carries live extras.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        return pendingIntent;
    }
    @TargetApi(Build.VERSION_CODES.O)
    private void sendNotification(Context context,GeTuiBean bean,int flag) {
        NotificationManager manager = null;

        manager=(NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            String channelId = "id";
            String channelName = "name";
            // From Android O, a notification must name a channel. Creating the channel again on
            // each message is allowed: an existing channel with this id is kept.
            NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);
            channel.canBypassDnd();//可否绕过，请勿打扰模式
            channel.enableLights(true);//闪光
            channel.shouldShowLights();
            channel.enableVibration(true);
            channel.getAudioAttributes();
            channel.getGroup();
            channel.setBypassDnd(true);//设置可以绕过，请勿打扰模式
            channel.setDescription("description");
            channel.setLightColor(Color.GREEN);
            channel.setShowBadge(true);
            manager.createNotificationChannel(channel);
            Notification.Builder builder=new Notification.Builder(getApplicationContext(),channelId);
            builder.setTicker("报名消息");
            builder.setAutoCancel(true);
            builder.setLargeIcon(BitmapFactory.decodeResource(this.getResources(),R.mipmap.ic_launcher));
            builder.setSmallIcon(R.mipmap.ic_launcher);
            builder.setContentTitle(bean.getTitle());
            builder.setContentText(bean.getContent());
            builder.setWhen(System.currentTimeMillis());

            builder.setContentIntent(this.createIntent(context,bean,flag));

            // The id is fixed at 2 on this path and 0 on the other. Each new notification on the
            // same path therefore replaces the previous one instead of stacking.
            int id = 2;
            manager.notify(id,builder.build());

        }else {
            NotificationManager   manager1 = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // This branch runs below Android O, where no channel exists. It uses the context
            // passed in rather than the service.
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context);
            mBuilder.setTicker("报名消息");
            mBuilder.setAutoCancel(true);
            mBuilder.setLargeIcon(BitmapFactory.decodeResource(this.getResources(),R.mipmap.ic_launcher));
            mBuilder.setSmallIcon(R.mipmap.ic_launcher);
            mBuilder.setContentTitle(bean.getTitle());
            mBuilder.setContentText(bean.getContent());
            mBuilder.setPriority(Notification.PRIORITY_DEFAULT);// 设置该通知优先级
            mBuilder.setWhen(System.currentTimeMillis());
            mBuilder.setContentIntent(this.createIntent(context,bean,flag));
            int id=0;
            manager1.notify(id,mBuilder.build());

        }

    }
}
