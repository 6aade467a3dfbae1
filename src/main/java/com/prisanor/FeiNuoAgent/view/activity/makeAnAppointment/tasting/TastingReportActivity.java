/*
 * Builds a tasting-meeting report from the clients held in MyApplication.storeUploadRequiredInfos
 * and saves it as an order. The meeting list arrives through appselecttaseing and fills tastings
 * and the spinner in the same order. The add button sends the selected meeting's id to
 * AddClientActivity, and onResume redraws the client list each time those screens return.
 * Submitting asks selecttaseingcount for the seats left; that answer builds the order payload and
 * calls newsavetaseingorder. A parsed order clears the stored clients and closes the screen.
 * Callbacks of the two contracts that this screen does not use are left empty.
 */
package com.prisanor.FeiNuoAgent.view.activity.makeAnAppointment.tasting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.prisanor.FeiNuoAgent.bean.makeAnAppointment.LocalStorageInvestigator;
import com.prisanor.FeiNuoAgent.request.contract.Tasting233Contract;
import com.prisanor.FeiNuoAgent.request.entity.NewsavetaseingorderEntity;
import com.prisanor.FeiNuoAgent.request.presenter.Tasting233Presenter;
import com.prisanor.FeiNuoAgent.view.activity.makeAnAppointment.AddClientActivity;

import io.dcloud.UNI3203B04.MyApplication;
import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.request.HomeRequestField;
import io.dcloud.UNI3203B04.request.contract.TastingContract;
import io.dcloud.UNI3203B04.request.entity.PackageInfo;
import io.dcloud.UNI3203B04.request.entity.PlaceAnOrder;
import io.dcloud.UNI3203B04.request.entity.Tasting;
import io.dcloud.UNI3203B04.request.presenter.TastingPresenter;
import io.dcloud.UNI3203B04.utils.NoDoubleClickListener;
import io.dcloud.UNI3203B04.utils.ToastUtils;
import io.dcloud.UNI3203B04.view.HomeBaseActivity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 品鉴会报备: pick a tasting meeting, add clients (AddClientActivity → RemarksClientActivity keep
 * them in MyApplication.storeUploadRequiredInfos), then submit: the seats left are checked and the
 * report is saved as an order.
 */
public class TastingReportActivity extends HomeBaseActivity implements Tasting233Contract.View, TastingContract.View {
    private Spinner spTasting;
    private TextView tvClients;
    /**
     * Kept in the same order as the spinner entries, so the selected position indexes it.
     */
    private final List<Tasting> tastings = new ArrayList<>();
    private Tasting233Presenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tasting_report);
        ((TextView) findViewById(R.id.tv_title)).setText("品鉴会报备");
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        spTasting = (Spinner) findViewById(R.id.sp_tasting);
        tvClients = (TextView) findViewById(R.id.tv_clients);
        presenter = new Tasting233Presenter(this, this);
        new TastingPresenter(this, this).appselecttaseing(HomeRequestField.getUserId(this), 1);
        findViewById(R.id.btn_add).setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // With no meetings, selected() has nothing to index, so adding a client is
                // refused.
                if (tastings.isEmpty()) {
                    ToastUtils.show(TastingReportActivity.this, "暂无可报备的品鉴会");
                    return;
                }
                Intent intent = new Intent(TastingReportActivity.this, AddClientActivity.class);
                intent.putExtra("taseing_id", selected().getId());
                startActivity(intent);
            }
        });
        findViewById(R.id.btn).setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Both checks must pass. tastings is tested first so that selected() is never
                // reached with an empty list.
                if (tastings.isEmpty() || clients().isEmpty()) {
                    ToastUtils.show(TastingReportActivity.this, "请先添加客户");
                    return;
                }
                presenter.selecttaseingcount(selected().getId(), clients().size());
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, so clients added in the next screens show up. Two
        // clients give two "name  tel" lines, with trim dropping the final newline; no clients
        // gives "暂无客户".
        StringBuilder text = new StringBuilder();
        for (LocalStorageInvestigator client : clients()) {
            text.append(client.getName()).append("  ").append(client.getTel()).append('\n');
        }
        tvClients.setText(text.length() == 0 ? "暂无客户" : text.toString().trim());
    }

    private Tasting selected() {
        return tastings.get(spTasting.getSelectedItemPosition());
    }

    /**
     * When no report has been started, returns a fresh empty list; items added to that list are
     * not kept.
     */
    private static List<LocalStorageInvestigator> clients() {
        LocalStorageInvestigator stored = MyApplication.storeUploadRequiredInfos;
        return stored == null ? new ArrayList<LocalStorageInvestigator>() : stored.getLocalStorageInvestigators();
    }

    @Override
    public void appselecttaseing(List<Tasting> list) {
        tastings.clear();
        List<String> names = new ArrayList<>();
        if (list != null) {
            tastings.addAll(list);
            for (Tasting tasting : list) {
                names.add(tasting.getName());
            }
        }
        spTasting.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, names));
    }

    @Override
    public void selecttaseingcount(Integer surplus) {
        // A failed check stops here and leaves the stored clients in place.
        if (surplus == null) {
            return;
        }
        int count = clients().size();
        // The count is taken again when the answer arrives. With 2 seats left and 3 clients the
        // toast reads 剩余2个, while 3 seats for 3 clients go on.
        if (surplus < count) {
            ToastUtils.show(this, "名额不足，剩余" + surplus + "个");
            return;
        }
        JSONArray data = new JSONArray();
        try {
            for (LocalStorageInvestigator client : clients()) {
                data.put(new JSONObject().put("name", client.getName()).put("tel", client.getTel())
                        .put("schedule", client.getSchedule()).put("remarks", client.getRemarks()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        int userId = HomeRequestField.getUserId(this);
        // Combo 0 and order type 1 are fixed values. The user id fills both superior_id and
        // user_id, and count equals the number of clients put into the array.
        presenter.newsavetaseingorder(selected().getId(), 0, userId, userId, count, 1, data.toString());
    }

    @Override
    public void newsavetaseingorder(NewsavetaseingorderEntity entity) {
        // A null entity, from an answer that did not parse, keeps the screen and the stored
        // clients, and the submit button stays available.
        if (entity != null) {
            MyApplication.newsavetaseingorderEntity = entity;
            // Dropping the stored report lets the next report start with no clients.
            MyApplication.storeUploadRequiredInfos = null;
            ToastUtils.show(this, "报备成功");
            finish();
        }
    }

    @Override
    public void selecttaseingtelexists(boolean isSuccess, String msg) {
    }

    @Override
    public void appselecttaseingstatus(List<Tasting> list) {
    }

    @Override
    public void selecttaseingstatus(boolean isSuccess, String msg) {
    }

    @Override
    public void selecttaseingcombo(List<PackageInfo> packageInfo) {
    }

    @Override
    public void saveorder(PlaceAnOrder placeAnOrder) {
    }
}
