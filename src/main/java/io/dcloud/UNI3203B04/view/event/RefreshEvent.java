/*
 * Empty type with no fields, so only its type can carry meaning.
 */
package io.dcloud.UNI3203B04.view.event;

public class RefreshEvent {
}
