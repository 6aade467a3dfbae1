/*
 * Reports a free-travel client for one project using two requests. The user's projects arrive in
 * selectprojectpage and fill both the projects list and the spinner in the same order, so the
 * spinner position indexes projects. Submitting runs the form checks and then asks is_rep_sign.
 * Only a successful answer sends set_user_apply_chief_233 for the selected project, and the
 * returned code decides whether the screen closes or shows the server message.
 */
package com.prisanor.FeiNuoAgent.view.activity.makeAnAppointment.freeTravel;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.prisanor.FeiNuoAgent.request.contract.FreeTravel233Contract;
import com.prisanor.FeiNuoAgent.request.presenter.FreeTravel233Presenter;

import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.request.HomeRequestField;
import io.dcloud.UNI3203B04.request.entity.Selectprojectpage;
import io.dcloud.UNI3203B04.request.presenter.HomeActivityPresenter;
import io.dcloud.UNI3203B04.utils.NoDoubleClickListener;
import io.dcloud.UNI3203B04.utils.ToastUtils;
import io.dcloud.UNI3203B04.view.HomeBaseActivity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 自由行报备: pick a project, enter the client; the client is checked not to have signed up for the
 * project yet (is_rep_sign), then signed up (set_user_apply_chief_233).
 */
public class FreeTravelActivity extends HomeBaseActivity implements FreeTravel233Contract.View {
    private Spinner spProject;
    private EditText etName, etTel;
    /**
     * Mirrors the spinner's entries. It stays empty until the project list arrives, and also when
     * that list came back null.
     */
    private final List<Selectprojectpage> projects = new ArrayList<>();
    private FreeTravel233Presenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_free_travel);
        ((TextView) findViewById(R.id.tv_title)).setText("自由行报备");
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        spProject = (Spinner) findViewById(R.id.sp_project);
        etName = (EditText) findViewById(R.id.et_name);
        etTel = (EditText) findViewById(R.id.et_tel);
        presenter = new FreeTravel233Presenter(this, this);
        // Asks for page 1 only; the answer comes back through selectprojectpage.
        new HomeActivityPresenter(this, this).selectprojectpage(HomeRequestField.getUserId(this), 1);
        findViewById(R.id.btn).setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                String tel = etTel.getText().toString().trim();
                // Checked first so that selected() never indexes an empty list.
                if (projects.isEmpty()) {
                    ToastUtils.show(FreeTravelActivity.this, "暂无可报备的项目");
                } else if ("".equals(etName.getText().toString().trim())) {
                    ToastUtils.show(FreeTravelActivity.this, "请输入客户姓名");
                } else if (!tel.matches("[1][3456789]\\d{9}")) {
                    ToastUtils.show(FreeTravelActivity.this, "请输入正确的手机号");
                } else {
                    presenter.is_rep_sign(selected().getId(), tel);
                }
            }
        });
    }

    private Selectprojectpage selected() {
        return projects.get(spProject.getSelectedItemPosition());
    }

    @Override
    public void selectprojectpage(List<Selectprojectpage> list) {
        // Cleared before refilling so that a second answer cannot leave stale projects out of step
        // with the spinner.
        projects.clear();
        List<String> names = new ArrayList<>();
        if (list != null) {
            projects.addAll(list);
            for (Selectprojectpage project : list) {
                names.add(project.getName());
            }
        }
        spProject.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, names));
    }

    @Override
    public void is_rep_sign(boolean isSuccess, String msg) {
        if (!isSuccess) {
            return;
        }
        // The payload is a one-element JSON array holding {name, tel}, read from the fields when
        // this answer arrives. The project used is whichever one is selected at that moment.
        JSONArray data = new JSONArray();
        try {
            data.put(new JSONObject().put("name", etName.getText().toString().trim()).put("tel", etTel.getText().toString().trim()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        presenter.set_user_apply_chief_233(selected().getId(), HomeRequestField.getUserId(this), data.toString());
    }

    @Override
    public void set_user_apply_chief_233(int code, String msg) {
        // Code 200 confirms the sign-up and closes the screen; code 250 shows the server's msg in
        // a dialog and keeps the form open.
        if (code == 200) {
            ToastUtils.show(this, "报备成功");
            finish();
        } else if (code == 250) {
            new AlertDialog.Builder(this).setMessage(msg).setPositiveButton("确定", null).show();
        }
    }
}
