/*
 * Collects the applicant's region in three fields, plus source, channel and invitation code, and
 * sends them to the presenter together with the verification code, phone, name and company passed
 * as extras from the previous page. The presenter reports back through headOfTheApplicationInfo,
 * and only an index of 0 moves on to the success screen.
 */
package io.dcloud.UNI3203B04.view.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.iView.login.HeadOfTheApplicationIView;
import io.dcloud.UNI3203B04.presenter.login.HeadOfTheApplicationPresenter;
import io.dcloud.UNI3203B04.utils.NoDoubleClickListener;
import io.dcloud.UNI3203B04.utils.ToastUtils;
import io.dcloud.UNI3203B04.view.HomeBaseActivity;

/**
 * 申请队长 (second page): region, source, channel and invitation code; "提交" sends the whole
 * application through HeadOfTheApplicationPresenter and, once taken, opens SubmitSuccessfully.
 */
public class HeadOfTheApplicationAecondPageActivity extends HomeBaseActivity implements HeadOfTheApplicationIView {
    /**
     * The three region fields are required. Source, channel and code may be left blank, in which
     * case this screen sends them as empty strings.
     */
    private EditText etShen, etShi, etQu, etSource, etChannel, etCode;
    private HeadOfTheApplicationPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_head_of_the_application_second);
        ((TextView) findViewById(R.id.tv_title)).setText("申请队长");
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        etShen = (EditText) findViewById(R.id.et_shen);
        etShi = (EditText) findViewById(R.id.et_shi);
        etQu = (EditText) findViewById(R.id.et_qu);
        etSource = (EditText) findViewById(R.id.et_source);
        etChannel = (EditText) findViewById(R.id.et_channel);
        etCode = (EditText) findViewById(R.id.et_code);
        presenter = new HeadOfTheApplicationPresenter();
        presenter.attachView(this);
        findViewById(R.id.btn).setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The values are trimmed before the check, so a field holding only spaces counts
                // as empty. If any one of the three is empty, the toast is shown and nothing is
                // sent.
                if ("".equals(text(etShen)) || "".equals(text(etShi)) || "".equals(text(etQu))) {
                    ToastUtils.show(HeadOfTheApplicationAecondPageActivity.this, "请填写所在地区");
                    return;
                }
                // Every other argument comes from the launching intent's extras, and
                // getStringExtra yields null for a missing one. The tenth argument is always an
                // empty string.
                Intent in = getIntent();
                presenter.applyFor(HeadOfTheApplicationAecondPageActivity.this, in.getStringExtra("yzm"),
                        in.getStringExtra("tel"), text(etShen), text(etShi), text(etQu), text(etSource),
                        text(etChannel), in.getStringExtra("name"), "", text(etCode), in.getStringExtra("company"));
            }
        });
    }

    /**
     * Strips leading and trailing whitespace, so "  abc " is sent as "abc" and "   " becomes "".
     */
    private static String text(EditText editText) {
        return editText.getText().toString().trim();
    }

    @Override
    public void headOfTheApplicationInfo(int index) {
        // Any index other than 0 leaves this page open with the form as typed. The activity is not
        // finished even on 0, so back returns here.
        if (index == 0) {
            startActivity(new Intent(this, SubmitSuccessfully.class));
        }
    }
}
