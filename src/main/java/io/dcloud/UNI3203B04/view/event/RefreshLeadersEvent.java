package io.dcloud.UNI3203B04.view.event;

/**
 * 领队
 */
public class RefreshLeadersEvent {
}
