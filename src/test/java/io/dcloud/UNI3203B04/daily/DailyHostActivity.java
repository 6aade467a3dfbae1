package io.dcloud.UNI3203B04.daily;

import android.os.Bundle;
import android.widget.FrameLayout;

import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.view.activity.base.BaseActivity;
import io.dcloud.UNI3203B04.view.fragment.DailyFragment;

/** Test host of the Daily tab (MainActivity's third page) in a plain BaseActivity. */
public class DailyHostActivity extends BaseActivity {
    public DailyFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.AppTheme_NoActionBar);
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setId(android.view.View.generateViewId());
        setContentView(root);
        fragment = new DailyFragment();
        getSupportFragmentManager().beginTransaction().add(root.getId(), fragment).commitNow();
    }
}
