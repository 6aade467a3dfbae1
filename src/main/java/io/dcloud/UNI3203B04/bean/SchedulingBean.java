package io.dcloud.UNI3203B04.bean;

/**
 * One row of the scheduling list (SchedulingAdapter).
 */
public class SchedulingBean {
}
