/*
 * Checks a client for the tasting meeting passed in as "taseing_id" in three steps before leaving
 * this screen: form checks, a scan of the clients already held in
 * MyApplication.storeUploadRequiredInfos, and then the server check through Tasting233Presenter,
 * whose answer arrives in selecttaseingtelexists. Only a passing server answer builds the
 * LocalStorageInvestigator and hands it to RemarksClientActivity. This screen stores nothing
 * itself. The static aty lets the next screen close this one.
 */
package com.prisanor.FeiNuoAgent.view.activity.makeAnAppointment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.prisanor.FeiNuoAgent.bean.makeAnAppointment.LocalStorageInvestigator;
import com.prisanor.FeiNuoAgent.request.contract.Tasting233Contract;
import com.prisanor.FeiNuoAgent.request.entity.NewsavetaseingorderEntity;
import com.prisanor.FeiNuoAgent.request.presenter.Tasting233Presenter;

import io.dcloud.UNI3203B04.MyApplication;
import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.utils.NoDoubleClickListener;
import io.dcloud.UNI3203B04.utils.ToastUtils;
import io.dcloud.UNI3203B04.view.HomeBaseActivity;

/**
 * 添加客户: name and phone of a client for the tasting meeting "taseing_id". A phone already
 * reported (on the server or in this report) is refused; otherwise RemarksClientActivity takes the
 * itinerary and remarks and closes this screen through aty.
 */
public class AddClientActivity extends HomeBaseActivity implements Tasting233Contract.View {
    /**
     * Static so that another screen can finish this one; it holds the live instance until
     * onDestroy clears it.
     */
    public static Activity aty;
    private EditText etName, etTel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        aty = this;
        setContentView(R.layout.activity_add_client);
        ((TextView) findViewById(R.id.tv_title)).setText("添加客户");
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        etName = (EditText) findViewById(R.id.et_name);
        etTel = (EditText) findViewById(R.id.et_tel);
        final Tasting233Presenter presenter = new Tasting233Presenter(this, this);
        findViewById(R.id.btn).setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                String tel = etTel.getText().toString().trim();
                if ("".equals(etName.getText().toString().trim())) {
                    ToastUtils.show(AddClientActivity.this, "请输入客户姓名");
                } else if (!tel.matches("[1][3456789]\\d{9}")) {
                    ToastUtils.show(AddClientActivity.this, "请输入正确的手机号");
                } else if (reported(tel)) {
                    ToastUtils.show(AddClientActivity.this, "该客户已在本次报备中");
                } else {
                    // Reached only when the local checks pass, so no request goes out for a phone
                    // already in this report. A missing extra sends -1.
                    presenter.selecttaseingtelexists(getIntent().getIntExtra("taseing_id", -1), tel);
                }
            }
        });
    }

    /**
     * Compares the trimmed phone with each stored client's phone as exact text. When no report has
     * been started (null), no phone counts as reported.
     */
    private static boolean reported(String tel) {
        if (MyApplication.storeUploadRequiredInfos == null) {
            return false;
        }
        for (LocalStorageInvestigator client : MyApplication.storeUploadRequiredInfos.getLocalStorageInvestigators()) {
            if (tel.equals(client.getTel())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void selecttaseingtelexists(boolean isSuccess, String msg) {
        if (isSuccess) {
            // Name and phone are read again from the fields when the answer arrives, not when the
            // button was clicked.
            LocalStorageInvestigator client = new LocalStorageInvestigator();
            client.setName(etName.getText().toString().trim());
            client.setTel(etTel.getText().toString().trim());
            Intent intent = new Intent(this, RemarksClientActivity.class);
            intent.putExtra("localStorageInvestigator", client);
            intent.putExtra("position", -1);
            startActivity(intent);
        }
    }

    @Override
    public void newsavetaseingorder(NewsavetaseingorderEntity entity) {
    }

    @Override
    public void selecttaseingcount(Integer surplus) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared only when it still points at this instance, so a newer screen's reference
        // survives when an older one is destroyed.
        if (aty == this) {
            aty = null;
        }
    }
}
