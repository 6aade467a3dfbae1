package io.dcloud.UNI3203B04.view.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.bean.ProjectDynamicBean;
import io.dcloud.UNI3203B04.view.activity.base.BaseActivity;

/**
 * Shows one rich-text description (extra projectDynamicBean: its title and HTML content) under the
 * page title given as extra "page" (e.g. the trip description of SelectStrokeActivity, "说明").
 */
public class DescriptionH5Activity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_description_h5);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ProjectDynamicBean bean = (ProjectDynamicBean) getIntent().getSerializableExtra("projectDynamicBean");
        String page = getIntent().getStringExtra("page");
        ((TextView) findViewById(R.id.tv_title)).setText((bean.getTitle() == null ? "" : bean.getTitle()) + (page == null ? "" : page));
        WebView webView = findViewById(R.id.web_view);
        webView.loadDataWithBaseURL(null, bean.getContent() == null ? "" : bean.getContent(), "text/html", "UTF-8", null);
    }
}
