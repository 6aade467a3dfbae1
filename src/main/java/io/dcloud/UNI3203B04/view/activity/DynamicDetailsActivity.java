/*
 * Renders one ProjectDynamicBean as a page: the screen title comes from the extras, the heading is
 * optional, and the HTML body goes into a WebView.
 */
package io.dcloud.UNI3203B04.view.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.bean.ProjectDynamicBean;
import io.dcloud.UNI3203B04.view.HomeBaseActivity;

/**
 * Rich-text page (brand intro, a training article, a project news item): the extra "page" is the
 * screen title, "projectDynamicBean" gives the heading and the HTML content.
 */
public class DynamicDetailsActivity extends HomeBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dynamic_details);
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("page"));
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ProjectDynamicBean bean = (ProjectDynamicBean) getIntent().getSerializableExtra("projectDynamicBean");
        TextView title = (TextView) findViewById(R.id.tv_name);
        // Hides the heading view when the title is null or empty, so no blank line shows above the
        // content.
        if (bean.getTitle() == null || bean.getTitle().isEmpty()) {
            title.setVisibility(View.GONE);
        } else {
            title.setText(bean.getTitle());
        }
        WebView webView = (WebView) findViewById(R.id.web_view);
        // With a null base URL, relative links and images in the HTML have no base to resolve
        // against.
        webView.loadDataWithBaseURL(null, bean.getContent(), "text/html", "utf-8", null);
    }
}
