/*
 * Shows a fixed confirmation built from the id and price of the order passed in. The screen has no
 * other data source.
 */
package io.dcloud.UNI3203B04.view.activity.MakeAnAppointment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.request.entity.PlaceAnOrder;
import io.dcloud.UNI3203B04.view.HomeBaseActivity;

/**
 * Result screen after a tasting order is paid (or a zero-price one confirmed): extra
 * placeAnOrder, the order that was paid.
 */
public class SuccessfulAppointmentActivity extends HomeBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_successful_appointment);
        // The price is printed with two decimals in the device's default locale. For example, 12.5
        // becomes 12.50, and some locales use a comma as the decimal mark.
        PlaceAnOrder placeAnOrder = (PlaceAnOrder) getIntent().getSerializableExtra("placeAnOrder");
        ((TextView) findViewById(R.id.tv_title)).setText("预约成功");
        ((TextView) findViewById(R.id.tv_content)).setText("订单" + placeAnOrder.getId() + "已支付"
                + String.format("%.2f", placeAnOrder.getPrice()) + "元，预约成功");
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
