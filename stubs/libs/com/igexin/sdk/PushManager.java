// Stand-in for the Getui push SDK (not served by any registry here): only the members this app uses.
package com.igexin.sdk;

import android.content.Context;

import com.igexin.sdk.message.GTTransmitMessage;

/**
 * Keeps the registered intent service class. No push server is reachable here: a client id or a
 * payload reaches the app only through deliverClientId / deliverPayload, which hand it to the
 * registered service as the push channel would.
 */
public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    private Context context;
    private Class<? extends GTIntentService> serviceClass;
    private GTIntentService service;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, Class<? extends PushService> pushServiceClass) {
        this.context = context.getApplicationContext();
    }

    public void registerPushIntentService(Context context, Class<? extends GTIntentService> intentServiceClass) {
        this.context = context.getApplicationContext();
        this.serviceClass = intentServiceClass;
        this.service = null;
    }

    /** Hands a client id to the registered service's onReceiveClientId. */
    public static void deliverClientId(String clientId) {
        INSTANCE.service().onReceiveClientId(INSTANCE.context, clientId);
    }

    /** Hands a transmitted message to the registered service's onReceiveMessageData. */
    public static void deliverPayload(byte[] payload) {
        INSTANCE.service().onReceiveMessageData(INSTANCE.context, new GTTransmitMessage(payload));
    }

    private GTIntentService service() {
        if (serviceClass == null) {
            throw new IllegalStateException("no push intent service registered");
        }
        if (service == null) {
            try {
                service = serviceClass.newInstance();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            service.start(context);
        }
        return service;
    }
}
