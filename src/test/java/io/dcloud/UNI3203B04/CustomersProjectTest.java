/*
 * Exercises project screens that are opened with extras built in the test: choosing a project for
 * an appointment, the rules and reception pages fed from a PickItemBean, and the location pager
 * fed from a list of Selectzonebit. Each test starts as user 2 of type 2 through reset, and the
 * second test switches the type to 1. The location part recreates the activity through the
 * controller held in CustomersInfoTest.started. It then checks that the page still lists its place
 * and that the image opens the big-picture screen.
 */
package io.dcloud.UNI3203B04;

import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;


import io.dcloud.UNI3203B04.bean.PickItemBean;
import io.dcloud.UNI3203B04.bean.makeAnAppointment.ProjectInfoBean;
import io.dcloud.UNI3203B04.request.entity.Selectzonebit;
import io.dcloud.UNI3203B04.view.activity.LocationCompleteSetActivity;
import io.dcloud.UNI3203B04.view.activity.MakeAnAppointment.SelectProjectActivity;
import io.dcloud.UNI3203B04.view.activity.ReceptionProcessActivity;
import io.dcloud.UNI3203B04.view.activity.TheRulesActivity;
import io.dcloud.UNI3203B04.view.activity.img.LookBigPicActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import uni3203b04.dcloud.io.basis.utils.SpUtil;

import static io.dcloud.UNI3203B04.CustomersInfoTest.row;
import static io.dcloud.UNI3203B04.CustomersInfoTest.rows;
import static io.dcloud.UNI3203B04.CustomersInfoTest.start;
import static io.dcloud.UNI3203B04.CustomersInfoTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Choosing a project for an appointment, a project's rules, reception and location pages. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class CustomersProjectTest {

    @Before
    public void reset() {
        login(2, 2);
    }

    /**
     * Stores the user id and type the screens read from SpUtil.
     */
    private static void login(int id, int type) {
        SpUtil.getInstance(RuntimeEnvironment.getApplication()).putInt("userId", id);
        SpUtil.getInstance(RuntimeEnvironment.getApplication()).putInt("userType", type);
    }

    /**
     * Class name of the activity an intent points at, compared with the expected class.
     */
    private static String target(Intent i) {
        return i.getComponent().getClassName();
    }

    @Test
    public void projectIsChosenFromThePagedList() throws Exception {
        SelectProjectActivity a = start(SelectProjectActivity.class);
        RecyclerView rv = a.findViewById(R.id.rv);
        rows(rv, 2);
        assertEquals("海湾一号", text(row(rv, 0), R.id.tv_name));
        // A project is picked by tapping the second row's root view. The screen answers with
        // result code 322 and the whole ProjectInfoBean as a serializable extra.
        row(rv, 1).findViewById(R.id.root).performClick();
        assertEquals(322, shadowOf(a).getResultCode());
        assertEquals("山水花园", ((ProjectInfoBean) shadowOf(a).getResultIntent().getSerializableExtra("projectInfoBeans")).getName());
    }

    @Test
    public void rulesReceptionAndLocationPages() throws Exception {
        // These pages are opened as user 2 of type 1, not the type 2 that reset stores.
        login(2, 1);
        // The third constructor argument is the project name. The sixth is the reward text the
        // rules page shows, and the eighth is the steps the reception page shows.
        PickItemBean pick = new PickItemBean(1, "", "海湾一号", "一线海景", "老带新奖励2000元", "成交奖励1%", 1, "到访登记-置业顾问接待-看房");
        TheRulesActivity rules = start(TheRulesActivity.class, "pickItemBean", pick);
        assertEquals("分销规则", text(rules.findViewById(android.R.id.content), R.id.tv_title));
        assertEquals("成交奖励1%", text(rules.findViewById(android.R.id.content), R.id.tv_content));
        ReceptionProcessActivity reception = start(ReceptionProcessActivity.class, "pickItemBean", pick);
        assertEquals("到访登记-置业顾问接待-看房", text(reception.findViewById(android.R.id.content), R.id.tv_content));

        // Two places of different kinds; the position extra of 1 opens the pager on the second.
        ArrayList<Selectzonebit> zones = new ArrayList<>();
        zones.add(new Selectzonebit(1, 1, "https://example.invalid/park.jpg", "滨海公园", "步行五分钟"));
        zones.add(new Selectzonebit(2, 4, "https://example.invalid/hospital.jpg", "人民医院", "车程十分钟"));
        LocationCompleteSetActivity a = start(LocationCompleteSetActivity.class, "selectzonebits", zones, "position", 1);
        ViewPager vp = a.findViewById(R.id.vp);
        // The title of page 1 is checked, and the pager is expected to have moved to that page
        // from the position extra.
        assertEquals("医疗", vp.getAdapter().getPageTitle(1));
        assertEquals(1, vp.getCurrentItem());
        // The page-1 fragment already has its view, and its list holds the single place of that
        // kind.
        RecyclerView rv = ((FragmentPagerAdapter) vp.getAdapter()).getItem(1).getView().findViewById(R.id.rv_location_complete_set_details);
        rows(rv, 1);
        // turned, each page shows its place again from its saved arguments
        a = (LocationCompleteSetActivity) CustomersInfoTest.started.recreate().get();
        rv = CustomersInfoTest.page(a, 1).findViewById(R.id.rv_location_complete_set_details);
        rows(rv, 1);
        // Tapping the place's image opens the big-picture screen. Built from that intent, it shows
        // 1/1: one image for the one place.
        row(rv, 0).findViewById(R.id.xciv).performClick();
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(LookBigPicActivity.class.getName(), target(open));
        LookBigPicActivity big = Robolectric.buildActivity(LookBigPicActivity.class, open).setup().get();
        assertEquals("1/1", text(big.findViewById(android.R.id.content), R.id.tv_index));
    }
}
