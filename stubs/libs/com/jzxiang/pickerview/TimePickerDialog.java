// Stand-in for the jzxiang TimePickerDialog (not served by any registry here): only the members this app calls.
package com.jzxiang.pickerview;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.util.Calendar;

/**
 * A dialog over the framework's DatePicker (and TimePicker for Type.ALL), limited to the min and
 * max millis. OK reports the chosen moment in millis to the callback, kept within min and max.
 */
public class TimePickerDialog extends DialogFragment {

    private Type type = Type.ALL;
    private OnDateSetListener callBack;
    private int themeColor = Color.WHITE;
    private String title = "";
    private long minMillseconds;
    private long maxMillseconds;
    private long currentMillseconds = System.currentTimeMillis();

    private DatePicker datePicker;
    private TimePicker timePicker;

    /**
     * The library draws its own scrolling wheels for each field; this stub builds the framework
     * DatePicker and, for Type.ALL, a 24-hour TimePicker instead, so the builder's wheel colour,
     * text size and cyclic settings change nothing here.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = getActivity();
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);

        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setGravity(Gravity.CENTER);
        titleView.setPadding(pad, pad, pad, pad);
        titleView.setBackgroundColor(themeColor);

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        Calendar current = Calendar.getInstance();
        current.setTimeInMillis(clamp(currentMillseconds));
        datePicker = new DatePicker(context);
        if (minMillseconds > 0) {
            datePicker.setMinDate(minMillseconds);
        }
        if (maxMillseconds > 0) {
            datePicker.setMaxDate(maxMillseconds);
        }
        datePicker.updateDate(current.get(Calendar.YEAR), current.get(Calendar.MONTH),
                current.get(Calendar.DAY_OF_MONTH));
        content.addView(datePicker);
        if (type == Type.ALL) {
            timePicker = new TimePicker(context);
            timePicker.setIs24HourView(true);
            timePicker.setCurrentHour(current.get(Calendar.HOUR_OF_DAY));
            timePicker.setCurrentMinute(current.get(Calendar.MINUTE));
            content.addView(timePicker);
        }

        return new AlertDialog.Builder(context)
                .setCustomTitle(titleView)
                .setView(content)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (callBack != null) {
                            callBack.onDateSet(TimePickerDialog.this, getChosenMillis());
                        }
                    }
                })
                .create();
    }

    private long getChosenMillis() {
        Calendar chosen = Calendar.getInstance();
        chosen.clear();
        chosen.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
        if (timePicker != null) {
            chosen.set(Calendar.HOUR_OF_DAY, timePicker.getCurrentHour());
            chosen.set(Calendar.MINUTE, timePicker.getCurrentMinute());
        }
        return clamp(chosen.getTimeInMillis());
    }

    private long clamp(long millis) {
        if (minMillseconds > 0 && millis < minMillseconds) {
            millis = minMillseconds;
        }
        if (maxMillseconds > 0 && millis > maxMillseconds) {
            millis = maxMillseconds;
        }
        return millis;
    }

    public static class Builder {
        private final TimePickerDialog dialog = new TimePickerDialog();

        public Builder setType(Type type) {
            dialog.type = type;
            return this;
        }

        public Builder setCallBack(OnDateSetListener callBack) {
            dialog.callBack = callBack;
            return this;
        }

        /** Background of the title bar. */
        public Builder setThemeColor(int color) {
            dialog.themeColor = color;
            return this;
        }

        /** The framework pickers have no wheel to colour; accepted for the callers. */
        public Builder setWheelItemTextNormalColor(int color) {
            return this;
        }

        /** The framework pickers have no wheel to colour; accepted for the callers. */
        public Builder setWheelItemTextSelectorColor(int color) {
            return this;
        }

        /** The framework pickers have no wheel to size; accepted for the callers. */
        public Builder setWheelItemTextSize(int size) {
            return this;
        }

        /** The framework pickers do not wrap around; accepted for the callers. */
        public Builder setCyclic(boolean cyclic) {
            return this;
        }

        public Builder setTitleStringId(String title) {
            dialog.title = title;
            return this;
        }

        public Builder setMinMillseconds(long millseconds) {
            dialog.minMillseconds = millseconds;
            return this;
        }

        public Builder setMaxMillseconds(long millseconds) {
            dialog.maxMillseconds = millseconds;
            return this;
        }

        public Builder setCurrentMillseconds(long millseconds) {
            dialog.currentMillseconds = millseconds;
            return this;
        }

        public TimePickerDialog build() {
            return dialog;
        }
    }
}
