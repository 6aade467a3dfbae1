/*
 * Checks trip, team-leader, house and project data through the presenters and two form screens,
 * against the in-process Store, with each test logged in as leader 1 unless it says otherwise.
 * Presenters are attached to a CustomersViewsHost whose callbacks fill fields, and waitFor polls
 * those fields until the asynchronous answers arrive. Beans without getters are read through the
 * reflective field helper. The companion test shares a SubmitBean through the static
 * MyApplication.bean, sets it before opening the screen and clears it at the end.
 */
package io.dcloud.UNI3203B04;

import android.widget.EditText;

import backend.Store;

import com.google.gson.Gson;

import io.dcloud.UNI3203B04.bean.SubmitBean;
import io.dcloud.UNI3203B04.presenter.GetCustomerProjectPresenter;
import io.dcloud.UNI3203B04.presenter.HouseInfoPresenter;
import io.dcloud.UNI3203B04.presenter.ProjectListPresenter;
import io.dcloud.UNI3203B04.presenter.RecordListPresenter;
import io.dcloud.UNI3203B04.presenter.SelectRecordPresenter;
import io.dcloud.UNI3203B04.presenter.SetTypePresenter;
import io.dcloud.UNI3203B04.presenter.TripInfoPresenter;
import io.dcloud.UNI3203B04.view.activity.AddCaptainActivity;
import io.dcloud.UNI3203B04.view.activity.ColleagueActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import uni3203b04.dcloud.io.basis.utils.SpUtil;

import static io.dcloud.UNI3203B04.CustomersInfoTest.nextClick;
import static io.dcloud.UNI3203B04.CustomersInfoTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A trip and its companions, its team leaders, and the houses of a sign-up. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class CustomersTripTest {

    @Before
    public void reset() {
        SpUtil.getInstance(RuntimeEnvironment.getApplication()).putInt("userId", 1); // 张队长, a team leader
        SpUtil.getInstance(RuntimeEnvironment.getApplication()).putInt("userType", 1);
    }

    /** The beans these presenters fill have no getters: read their fields. */
    private static Object field(Object bean, String name) throws Exception {
        // getDeclaredField finds only fields declared on the bean's own class, not inherited ones;
        // an unknown name throws NoSuchFieldException and fails the test.
        Field f = bean.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(bean);
    }

    @Test
    public void tripTeamLeadersAndHouses() throws Exception {
        // Every presenter in this test reports to this one host, and each callback fills its own
        // field.
        CustomersViewsHost host = Robolectric.buildActivity(CustomersViewsHost.class).setup().get();
        TripInfoPresenter trip = new TripInfoPresenter();
        trip.attachView(host);
        // Sign-up 201's trip comes back with its meeting place, the customer's name and one
        // companion in ry_json.
        trip.getTripInfo(201);
        AppTestRunner.waitFor(() -> host.trip != null);
        assertEquals("杭州东站", field(host.trip, "jz_addrss"));
        assertEquals("赵客户", field(host.trip, "userName"));
        assertEquals(1, ((List<?>) field(host.trip, "ry_json")).size());

        RecordListPresenter captains = new RecordListPresenter();
        captains.attachView(host);
        captains.getRecordList(201);
        AppTestRunner.waitFor(() -> host.captains != null);
        // The sign-up has two team leaders: the first with status 1, the second with status 0.
        assertEquals(2, host.captains.size());
        assertEquals(1, host.captains.get(0).getStatus());
        assertEquals(0, host.captains.get(1).getStatus());
        SelectRecordPresenter select = new SelectRecordPresenter();
        select.attachView(host);
        // Choosing leader "2" for sign-up 201 writes to captain_trips. Exactly one row is
        // expected, so it holds the only choice. String.valueOf lets the check pass whether the
        // Store kept the captain as a number or a string.
        select.selectRecord(201, "2");
        AppTestRunner.waitFor(() -> host.selected);
        List<Map<String, Object>> chosen = Store.all("captain_trips");
        assertEquals(1, chosen.size());
        assertEquals("2", String.valueOf(chosen.get(0).get("captain")));

        HouseInfoPresenter houses = new HouseInfoPresenter();
        houses.attachView(host);
        // 203 is the sign-up whose houses are read. Its first house is room 2-201 at 1010000.0,
        // compared as a double within 0.001.
        houses.getDetail(203);
        AppTestRunner.waitFor(() -> host.houses != null);
        assertEquals("2-201", host.houses.get(0).getRoom_number());
        assertEquals(1010000.0, host.houses.get(0).getPrice(), 0.001);
    }

    @Test
    public void teamLeaderIsAddedAndEdited() throws Exception {
        // flag 1 opens the form to add a leader. The saved row carries the logged-in user 1 as its
        // uid.
        AddCaptainActivity add = start(AddCaptainActivity.class, "flag", 1);
        ((EditText) add.findViewById(R.id.etCaptainName)).setText("刘带队");
        ((EditText) add.findViewById(R.id.etCaptainPhone)).setText("13700000003");
        add.findViewById(R.id.tvSubmit).performClick();
        // The save is asynchronous, so the test waits for the screen to finish before finding the
        // leader by phone.
        AppTestRunner.waitFor(add::isFinishing);
        Map<String, Object> added = Store.find("captains", "tel", "13700000003");
        assertEquals("刘带队", added.get("nickname"));
        assertEquals("1", String.valueOf(added.get("uid")));

        // flag 2 edits leader 1. The name and phone extras prefill the form, and only the name is
        // changed.
        AddCaptainActivity edit = start(AddCaptainActivity.class, "flag", 2, "id", 1, "name", "王带队", "phone", "13700000001");
        ((EditText) edit.findViewById(R.id.etCaptainName)).setText("王领队");
        edit.findViewById(R.id.tvSubmit).performClick();
        AppTestRunner.waitFor(edit::isFinishing);
        assertEquals("王领队", Store.find("captains", "id", 1).get("nickname"));
    }

    @Test
    public void companionIsAddedToTheTrip() throws Exception {
        // The companion is added as user 2, replacing the leader id that reset stored.
        SpUtil.getInstance(RuntimeEnvironment.getApplication()).putInt("userId", 2);
        // The bean is built from JSON, so its ry_json copies sign-up 201's stored companions: one
        // at this point. The remaining fields are fixed trip details.
        SubmitBean bean = new Gson().fromJson("{\"status\":2,\"bm_id\":201,\"userid\":101,\"operator\":2,"
                + "\"jz_addrss\":\"杭州东站\",\"xh_num\":0,\"lr_num\":2,\"home_num\":1,\"df_num\":3,\"dd_mode\":\"自驾\","
                + "\"beizhu\":\"\",\"ry_json\":" + new Gson().toJson(Store.find("trips", "bm_id", 201).get("ry_json")) + "}", SubmitBean.class);
        // The screen updates this static bean as well as the Store, as checked below. It is set
        // first and cleared at the end so later tests do not see it.
        MyApplication.bean = bean;
        ColleagueActivity a = start(ColleagueActivity.class, "flag", 1, "bean", bean, "size", 1);
        ((EditText) a.findViewById(R.id.etName)).setText("赵小弟");
        ((EditText) a.findViewById(R.id.etIdNumber)).setText("123");
        ((EditText) a.findViewById(R.id.etPhone)).setText("13900001012");
        a.findViewById(R.id.right_icon_text).performClick();
        assertTrue(!a.isFinishing()); // a wrong ID number stays on the screen
        ((EditText) a.findViewById(R.id.etIdNumber)).setText("11010519491231002X");
        ((EditText) a.findViewById(R.id.etRelation)).setText("儿子");
        // nextClick comes between two taps on the same save button; taps within 500 ms of each
        // other are dropped.
        nextClick();
        a.findViewById(R.id.right_icon_text).performClick();
        AppTestRunner.waitFor(a::isFinishing);
        // The add path finishes with code 400. The new companion is appended after the seeded one,
        // at index 1, in both the Store and the static bean.
        assertEquals(400, shadowOf(a).getResultCode());
        List<?> people = (List<?>) Store.find("trips", "bm_id", 201).get("ry_json");
        assertEquals(2, people.size());
        assertEquals("赵小弟", ((Map<?, ?>) people.get(1)).get("name"));
        assertEquals(2, MyApplication.bean.getRy_json().size());

        // the seeded companion is edited and saved: its ID number passes the check
        ColleagueActivity edit = start(ColleagueActivity.class, "flag", 2, "bean", MyApplication.bean, "position", 0);
        assertEquals("赵太太", ((EditText) edit.findViewById(R.id.etName)).getText().toString());
        nextClick();
        edit.findViewById(R.id.right_icon_text).performClick();
        AppTestRunner.waitFor(edit::isFinishing);
        MyApplication.bean = null;
    }

    @Test
    public void customerProjectsProjectListAndMemberType() throws Exception {
        CustomersViewsHost host = Robolectric.buildActivity(CustomersViewsHost.class).setup().get();
        GetCustomerProjectPresenter customer = new GetCustomerProjectPresenter();
        customer.attachView(host);
        // Customer 101 has two projects. The first project's team list starts with the adviser the
        // team screen also shows.
        customer.getCustomerProject(101);
        AppTestRunner.waitFor(() -> host.customer != null);
        assertEquals(101, host.customer.getId());
        List<?> projects = (List<?>) field(host.customer, "project");
        assertEquals(2, projects.size());
        assertEquals("海湾一号", field(projects.get(0), "pname"));
        assertEquals("李顾问", field(((List<?>) field(projects.get(0), "team")).get(0), "name"));

        ProjectListPresenter list = new ProjectListPresenter();
        list.attachView(host);
        // Project list 1 is expected to hold two projects.
        list.getProjectList(1);
        AppTestRunner.waitFor(() -> host.projects != null);
        assertEquals(2, host.projects.size());

        SetTypePresenter type = new SetTypePresenter();
        type.attachView(host);
        // setType(3, 1) sets user 3's type to 1 in the Store. The check uses String.valueOf, as
        // the captain check does.
        type.setType(3, 1);
        AppTestRunner.waitFor(() -> host.typeSet);
        assertEquals("1", String.valueOf(Store.find("users", "id", 3).get("type")));
    }
}
