package io.dcloud.UNI3203B04.view.widget;

import android.text.InputFilter;

/**
 * Caps the text at max characters (the remark dialog's 200).
 */
public class MyLengthFilter extends InputFilter.LengthFilter {

    public MyLengthFilter(int max) {
        super(max);
    }
}
