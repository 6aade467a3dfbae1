/*
 * Turns a tapped-notification broadcast into navigation, choosing the screen by the integer "flag"
 * extra. Flag 6 opens ActSignUpMsgActivity with type 2, and flag 7 opens ActDealDoneMsgActivity
 * with type 1. Flag 5 first checks which activity is on top of the foreground task. If
 * MessageActivity is already showing, it broadcasts "radio_front_page_news" so that page can
 * refresh. Otherwise it opens MessageActivity on item 1. Both flag-5 paths clear the "redState"
 * preference first.
 */
package io.dcloud.UNI3203B04.receiver;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import io.dcloud.UNI3203B04.view.activity.ActDealDoneMsgActivity;
import io.dcloud.UNI3203B04.view.activity.ActSignUpMsgActivity;
import io.dcloud.UNI3203B04.view.message.MessageActivity;

import java.util.List;

import uni3203b04.dcloud.io.basis.utils.SpUtil;

public class NotificationReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing extra yields -1, which matches no branch, so the broadcast is ignored.
        int flag=intent.getIntExtra("flag",-1);
        if(flag== 6){
            Intent intent1=new Intent(context,ActSignUpMsgActivity.class);
            // A receiver's context is not an activity, so FLAG_ACTIVITY_NEW_TASK is needed for
            // startActivity to work from here.
            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent1.putExtra("type",2);
            context.startActivity(intent1);
        }else if(flag==7){
            Intent intent1=new Intent(context,ActDealDoneMsgActivity.class);
            intent1.putExtra("type",1);
            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent1);
        } else if (flag== 5) {
            String  Activity =  getTopActivity(context);
            // getTopActivity returns a fully qualified class name, which is the form the case
            // label compares against; the empty string it returns when no task is visible falls to
            // default.
            switch (Activity) {
                case "io.dcloud.UNI3203B04.view.message.MessageActivity":
                    //当前已在MessageActivity，直接发送广播通知新消息
                    SpUtil.getInstance(context).putBoolean("redState", false);
                    Intent broadcastAction = new Intent();
                    broadcastAction.setAction("radio_front_page_news");
                    context.sendBroadcast(broadcastAction);
                    break;
                default:
                    //不是当前页的动态新消息 直接打开消息
                    SpUtil.getInstance(context).putBoolean("redState", false);
                    // currentItem 1 selects the second page of MessageActivity, the same page the
                    // broadcast branch refreshes.
                    Intent intent1=new Intent(context,MessageActivity.class);
                    intent1.putExtra("currentItem",1);
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent1);
                    break;
            }
        }
    }

    /**
     * Scans at most 100 running tasks and reports true as soon as one task's base activity belongs
     * to packageName; an empty task list gives false at once.
     */
    public static boolean isAppRunning(Context context, String packageName) {

        boolean isAppRunning = false;
        ActivityManager am = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(100);
        if (list.size() <= 0) {
            return false;
        }
        for (ActivityManager.RunningTaskInfo info : list) {
            if (info.baseActivity.getPackageName().equals(packageName)) {
                isAppRunning = true;
                break;
            }
        }
        return isAppRunning;

    }

    /**
     * 获取当前栈顶Activity的类名
     * */
    public static String getTopActivity(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Only the single topmost task is requested, and the class name of its top activity is
        // returned, or an empty string when no task is visible.
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = manager.getRunningTasks(1);
        if (runningTaskInfos == null || runningTaskInfos.isEmpty()) {
            return "";
        }
        return (runningTaskInfos.get(0).topActivity).getClassName();
    }
}
