/*
 * Shows one notice that the caller passes in full as the "announcementDetails" extra. Nothing is
 * fetched: the title, time and content are copied straight into the layout.
 */
package io.dcloud.UNI3203B04.view.activity.announcement;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.request.entity.AnnouncementDetails;
import io.dcloud.UNI3203B04.view.HomeBaseActivity;

/** 公告详情: the notice passed as "announcementDetails" (title, time, HTML content). */
public class AnnouncementDetailsActivity extends HomeBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content is HTML, so Html.fromHtml turns its tags into styled text before it reaches
        // the TextView.
        setContentView(R.layout.activity_announcement_details);
        ((TextView) findViewById(R.id.tv_title)).setText("公告详情");
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The extra is required; its fields are read at once.
        AnnouncementDetails details = (AnnouncementDetails) getIntent().getSerializableExtra("announcementDetails");
        ((TextView) findViewById(R.id.tv_name)).setText(details.getTitle());
        ((TextView) findViewById(R.id.tv_time)).setText(details.getAddtime());
        ((TextView) findViewById(R.id.tv_content)).setText(Html.fromHtml(details.getContent()));
    }
}
