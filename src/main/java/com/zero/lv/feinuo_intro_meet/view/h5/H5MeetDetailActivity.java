package com.zero.lv.feinuo_intro_meet.view.h5;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zero.lv.feinuo_intro_meet.R;
import com.zero.lv.feinuo_intro_meet.view.BaseActivity;

/**
 * A meet's (or template's) web page: extra "url" shown in the web view under the title "title".
 */
public class H5MeetDetailActivity extends BaseActivity {

    WebView webView;
    ImageView ivBack;
    TextView tvTitle;

    private Unbinder bind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.i_act_h5_meet_detail);
        bind = ButterKnife.bind(this);
        tvTitle.setText(getIntent().getStringExtra("title"));
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        webView.getSettings().setJavaScriptEnabled(true);
        // Links of the page open in this view, not in a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bind != null) {
            bind.unbind();
        }
    }
}
