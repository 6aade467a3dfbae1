package com.zero.lv.feinuo_intro_meet.utils;

import com.zhq.utils.app.FastClickUtils;

/** The app's double-tap guard: isFastClick() is true for a tap that follows the last one too soon. */
public class FastClickUtil extends FastClickUtils {
}
