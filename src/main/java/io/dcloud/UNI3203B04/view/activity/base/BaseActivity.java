package io.dcloud.UNI3203B04.view.activity.base;

import io.dcloud.UNI3203B04.view.HomeBaseActivity;

/**
 * Base of the app's screens (BaseFragment casts its host to it): the loading dialog
 * (showLoading/hideLoading), showToast, getContext and the protected mContext all come from
 * HomeBaseActivity.
 */
public class BaseActivity extends HomeBaseActivity {
}
