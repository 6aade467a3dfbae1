/*
 * Subclass of the Getui SDK push service with no added behaviour.
 */
package io.dcloud.UNI3203B04.service;

public class PushService extends com.igexin.sdk.PushService {
}
