/*
 * Shows the privacy policy from its layout; the only code is the title and the back button.
 */
package io.dcloud.UNI3203B04.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.view.HomeBaseActivity;

/** 隐私政策: the privacy policy text. */
public class SecretActivity extends HomeBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_secret);
        ((TextView) findViewById(R.id.tv_title)).setText("隐私政策");
        // Back closes the screen.
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
