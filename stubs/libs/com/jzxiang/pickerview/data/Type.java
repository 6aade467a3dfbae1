// Stand-in for the jzxiang TimePickerDialog (not served by any registry here): only the members this app calls.
package com.jzxiang.pickerview.data;

/** ALL picks date and time of day; YEAR_MONTH_DAY picks a date (reported at 00:00). */
public enum Type {
    ALL,
    YEAR_MONTH_DAY
}
