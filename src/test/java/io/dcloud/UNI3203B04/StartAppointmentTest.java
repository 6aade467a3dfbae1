/*
 * Exercises the appointment reports, the push messages and presenters that other areas use,
 * against the backend store, with each test starting logged in. The report tests chain screens by
 * hand. A tap records a started intent, next picks it up, and Robolectric builds the following
 * activity from it. Results are then checked in the store and through toasts. The push tests feed
 * a payload to PushManager and drive NotificationReceiver with flags 5 and 6. They read
 * notifications, started intents and broadcasts from the shadows. The presenter test collects
 * every callback result in one list and waits for the list to grow after each call.
 */
package io.dcloud.UNI3203B04;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import backend.Store;

import com.igexin.sdk.PushManager;
import com.prisanor.FeiNuoAgent.view.activity.makeAnAppointment.AddClientActivity;
import com.prisanor.FeiNuoAgent.view.activity.makeAnAppointment.RemarksClientActivity;
import com.prisanor.FeiNuoAgent.view.activity.makeAnAppointment.freeTravel.FreeTravelActivity;
import com.prisanor.FeiNuoAgent.view.activity.makeAnAppointment.tasting.TastingReportActivity;

import io.dcloud.UNI3203B04.bean.makeAnAppointment.TastingInfoBean;
import io.dcloud.UNI3203B04.receiver.NotificationReceiver;
import io.dcloud.UNI3203B04.request.contract.HomeActivityContract;
import io.dcloud.UNI3203B04.request.contract.PayContract;
import io.dcloud.UNI3203B04.request.entity.Pay;
import io.dcloud.UNI3203B04.request.entity.Selectprojectpage;
import io.dcloud.UNI3203B04.request.entity.Selectslideshow;
import io.dcloud.UNI3203B04.request.entity.ShareProject;
import io.dcloud.UNI3203B04.request.presenter.HomeActivityPresenter;
import io.dcloud.UNI3203B04.request.presenter.PayPresenter;
import io.dcloud.UNI3203B04.view.activity.ActSignUpMsgActivity;
import io.dcloud.UNI3203B04.view.activity.MainActivity;
import io.dcloud.UNI3203B04.view.activity.login.LoginActivity;
import io.dcloud.UNI3203B04.view.activity.MakeAnAppointment.AppointmentFailedActivity;
import io.dcloud.UNI3203B04.view.activity.MakeAnAppointment.DescriptionActivity;
import io.dcloud.UNI3203B04.view.activity.MakeAnAppointment.MakeAnAppointmentActivity;
import io.dcloud.UNI3203B04.view.event.MessageEvent;
import io.dcloud.UNI3203B04.view.message.MessageActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import uni3203b04.dcloud.io.basis.utils.SpUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The appointment reports, push handling, and the presenters other areas call. */
@RunWith(AppTestRunner.class)
public class StartAppointmentTest {
    /**
     * The application context shared by the store checks, the push calls and the shadows.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void reset() {
        // Every test starts with a stored login.
        StartJobsTest.logIn(app);
    }

    /**
     * Waits until the activity has started something, then takes that intent off the queue, so a
     * second call waits for the next one.
     */
    private static Intent next(Activity a) throws Exception {
        AppTestRunner.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void tastingReport() throws Exception {
        ActivityController<TastingReportActivity> controller = Robolectric.buildActivity(TastingReportActivity.class).setup();
        TastingReportActivity report = controller.get();
        // Add is tapped only after the meeting spinner has entries.
        AppTestRunner.waitFor(() -> ((Spinner) report.findViewById(R.id.sp_tasting)).getCount() > 0);
        report.findViewById(R.id.btn_add).performClick();
        Intent add = next(report);

        // Built from the very intent the report started, so any extras the report put on it reach
        // the add screen.
        AddClientActivity client = Robolectric.buildActivity(AddClientActivity.class, add).setup().get();
        ((EditText) client.findViewById(R.id.et_name)).setText("钱七");
        ((EditText) client.findViewById(R.id.et_tel)).setText("13700000007");
        client.findViewById(R.id.btn).performClick();
        Intent remarks = next(client);
        // A new name and phone lead on to the remarks screen.
        assertEquals(RemarksClientActivity.class.getName(), remarks.getComponent().getClassName());

        Activity remark = Robolectric.buildActivity(RemarksClientActivity.class, remarks).setup().get();
        ((EditText) remark.findViewById(R.id.et_schedule)).setText("周六上午到达");
        ((EditText) remark.findViewById(R.id.et_remarks)).setText("需要接站");
        AppTestRunner.later(); // FastClickUtils lets one tap in 500 ms through
        remark.findViewById(R.id.btn).performClick();
        // Confirming the remarks closes both the remarks and the add screen, handing the client
        // back to the report.
        assertTrue(remark.isFinishing() && client.isFinishing());

        // After a pause and resume, the report lists the new client as name, two spaces, phone.
        controller.pause().resume();
        assertEquals("钱七  13700000007", ((TextView) report.findViewById(R.id.tv_clients)).getText().toString());
        report.findViewById(R.id.btn).performClick();
        StartJobsTest.waitToast("报备成功");
        // The first stored report counts one client and keeps the remarks typed on the remarks
        // screen.
        Map<String, Object> saved = Store.all("tasting_reports").get(0);
        assertEquals(1, ((Number) saved.get("count")).intValue());
        assertEquals("需要接站", ((Map<?, ?>) ((List<?>) saved.get("clients")).get(0)).get("remarks"));

        // the same client cannot be reported twice for the meeting
        AddClientActivity again = Robolectric.buildActivity(AddClientActivity.class, add).setup().get();
        ((EditText) again.findViewById(R.id.et_name)).setText("钱七");
        ((EditText) again.findViewById(R.id.et_tel)).setText("13700000007");
        // Reusing the same add intent and the same client ends in a toast instead of the remarks
        // screen.
        again.findViewById(R.id.btn).performClick();
        StartJobsTest.waitToast("该客户已报备过本场品鉴会");
    }

    @Test
    public void freeTravelReport() throws Exception {
        FreeTravelActivity report = Robolectric.buildActivity(FreeTravelActivity.class).setup().get();
        // The form is filled only once the project spinner holds exactly two entries.
        AppTestRunner.waitFor(() -> ((Spinner) report.findViewById(R.id.sp_project)).getCount() == 2);
        ((EditText) report.findViewById(R.id.et_name)).setText("孙八");
        ((EditText) report.findViewById(R.id.et_tel)).setText("13600000008");
        report.findViewById(R.id.btn).performClick();
        StartJobsTest.waitToast("报备成功");
        // The signup keeps the typed phone and project id 1; String.valueOf lets the id match
        // whether the store holds it as a number or a string.
        Map<String, Object> signup = Store.all("free_travel_signups").get(0);
        assertEquals("13600000008", signup.get("tel"));
        assertEquals("1", String.valueOf(signup.get("pid")));

        FreeTravelActivity again = Robolectric.buildActivity(FreeTravelActivity.class).setup().get();
        AppTestRunner.waitFor(() -> ((Spinner) again.findViewById(R.id.sp_project)).getCount() == 2);
        ((EditText) again.findViewById(R.id.et_name)).setText("孙八");
        ((EditText) again.findViewById(R.id.et_tel)).setText("13600000008");
        // A fresh screen with the same name and phone is refused with the second toast.
        again.findViewById(R.id.btn).performClick();
        StartJobsTest.waitToast("该客户已报名此项目");
    }

    @Test
    public void failedAppointmentAndDescription() throws Exception {
        // Flag 1 selects the payment-timeout text.
        Activity failed = Robolectric.buildActivity(AppointmentFailedActivity.class, new Intent().putExtra("flag", 1)).setup().get();
        assertTrue(((TextView) failed.findViewById(R.id.tv_content)).getText().toString().startsWith("支付超时"));
        // The check-order button starts MakeAnAppointmentActivity, which is built from that intent
        // and has two tabs.
        failed.findViewById(R.id.tv_check_order).performClick();
        Intent retry = shadowOf(failed).getNextStartedActivity();
        assertEquals(MakeAnAppointmentActivity.class.getName(), retry.getComponent().getClassName());
        Activity tabs = Robolectric.buildActivity(MakeAnAppointmentActivity.class, retry).setup().get();
        assertEquals(2, ((TabLayout) tabs.findViewById(R.id.toolbar_tab)).getTabCount());

        // The bean travels as the tastingInfoBean extra, and the screen shows its second field as
        // its content.
        Intent describe = new Intent().putExtra("tastingInfoBean", new TastingInfoBean("报名须知", "请携带身份证"));
        Activity description = Robolectric.buildActivity(DescriptionActivity.class, describe).setup().get();
        assertEquals("请携带身份证", ((TextView) description.findViewById(R.id.tv_content)).getText().toString());
    }

    /**
     * An EventBus subscriber that records each MessageEvent type in arrival order.
     */
    public static class Received {
        final List<Integer> types = new ArrayList<>();

        @Subscribe
        public void on(MessageEvent event) {
            types.add(event.getType());
        }
    }

    @Test
    public void pushSignUpMessageAndTap() throws Exception {
        // The app's intent service is registered before delivery, so the payload reaches its
        // handler.
        PushManager.getInstance().registerPushIntentService(app, io.dcloud.UNI3203B04.service.PushIntentService.class);
        Received received = new Received();
        // Registered just before and unregistered just after deliverPayload, so the event must be
        // posted before that call returns.
        EventBus.getDefault().register(received);
        PushManager.deliverPayload("{\"content\":\"张三报名了千岛湖品鉴会\",\"read_num\":1,\"status\":6,\"title\":\"报名消息\",\"silent\":\"false\"}".getBytes("UTF-8"));
        EventBus.getDefault().unregister(received);
        // The payload's status 6 arrives as event type 6, and the posted notification's text is
        // the payload's content.
        assertEquals(6, (int) received.types.get(0));
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals("张三报名了千岛湖品鉴会", shadowOf(nm).getAllNotifications().get(0).extras.getString("android.text"));

        // Flag 6 opens ActSignUpMsgActivity with type 2.
        new NotificationReceiver().onReceive(app, new Intent().putExtra("flag", 6));
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(ActSignUpMsgActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(2, open.getIntExtra("type", -1));

        // flag 5: the message page opens on its second page, or is refreshed when it is on top.
        ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
        // The shadow ActivityManager reports one task whose top activity is MainActivity.
        top.topActivity = new ComponentName(app, MainActivity.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(top));
        new NotificationReceiver().onReceive(app, new Intent().putExtra("flag", 5));
        open = shadowOf(app).getNextStartedActivity();
        assertEquals(MessageActivity.class.getName(), open.getComponent().getClassName());
        // currentItem 1 is the second page.
        assertEquals(1, open.getIntExtra("currentItem", -1));
        top.topActivity = new ComponentName(app, MessageActivity.class);
        // With MessageActivity on top, the receiver sends the radio_front_page_news broadcast and
        // starts nothing.
        new NotificationReceiver().onReceive(app, new Intent().putExtra("flag", 5));
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        assertEquals("radio_front_page_news", sent.get(sent.size() - 1).getAction());
        assertNull(shadowOf(app).getNextStartedActivity());
        // with no task of the app visible, the message page opens
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.emptyList());
        new NotificationReceiver().onReceive(app, new Intent().putExtra("flag", 5));
        assertEquals(MessageActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pushForcedLogout() throws Exception {
        PushManager.getInstance().registerPushIntentService(app, io.dcloud.UNI3203B04.service.PushIntentService.class);
        // A status 5 payload with empty content and title forces the logout.
        PushManager.deliverPayload("{\"content\":\"\",\"read_num\":0,\"status\":5,\"title\":\"\",\"silent\":\"false\"}".getBytes("UTF-8"));
        AppTestRunner.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // The stored userId is gone, so the default -1 comes back, while the phone 13800000001 is
        // kept.
        assertEquals(-1, SpUtil.getInstance(app).getInt("userId", -1));
        assertEquals("13800000001", SpUtil.getInstance(app).getString("userTel", ""));
    }

    @Test
    public void presentersForOtherAreas() throws Exception {
        // A plain Activity is enough to host the presenters.
        final Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        final List<Object> got = new ArrayList<>();
        // Each callback result lands in got in order. Each waitFor waits for one more entry, so
        // the calls run strictly one after another.
        PayContract.View payView = new PayContract.View() {
            public void showLoading() { }

            public void hideLoading() { }

            public void apporderpayment(Pay pay) { got.add(pay); }

            public void pay0_call_back(boolean ok) { got.add(ok); }
        };
        new PayPresenter(host, payView).apporderpayment(1);
        AppTestRunner.waitFor(() -> got.size() == 1);
        // Entry 0 is a Pay with a non-empty prepay id; pay0_call_back(2) then reports true.
        assertTrue(((Pay) got.get(0)).getPrepayid().length() > 0);
        new PayPresenter(host, payView).pay0_call_back(2);
        AppTestRunner.waitFor(() -> got.size() == 2);
        assertEquals(true, got.get(1));

        // Only get_project_img_list records anything; the other callbacks stay empty because this
        // test calls nothing else.
        new HomeActivityPresenter(host, new HomeActivityContract.View() {
            public void showDialog() { }

            public void concealDialog() { }

            public void selectslideshow(List<Selectslideshow> list) { }

            public void selectprojectpage(List<Selectprojectpage> list) { }

            public void get_project_img_list(List<ShareProject> list) { got.add(list); }
        }).get_project_img_list(1, 1);
        AppTestRunner.waitFor(() -> got.size() == 3);
        // The call with (1, 1) yields a list of two entries.
        assertEquals(2, ((List<?>) got.get(2)).size());
    }
}
