package io.dcloud.UNI3203B04.view.activity;

import io.dcloud.UNI3203B04.view.activity.me.New2CustomerDetailActivity;

/**
 * 客户详情 as CustomerFragment and MyStaffCustomerActivity open it (extras customerName,
 * customerId, flag): the same screen as New2CustomerDetailActivity, which loads the customer by
 * customerId.
 */
public class CustomerDetailActivity extends New2CustomerDetailActivity {
}
