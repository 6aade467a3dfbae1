/*
 * Describes one request to send: key identifies it and comes back as the key of its RequestEntity,
 * and nameValuePairs are the parameters posted for it.
 */
package io.dcloud.UNI3203B04.utils.thread.other;

import java.util.List;

import org.apache.http.NameValuePair;

public class RequestParametersEntity {
    private int key;
    private List<NameValuePair> nameValuePairs;

    public int getKey() {
        return key;
    }

    public void setKey(int key) {
        this.key = key;
    }

    public List<NameValuePair> getNameValuePairs() {
        return nameValuePairs;
    }

    public void setNameValuePairs(List<NameValuePair> nameValuePairs) {
        this.nameValuePairs = nameValuePairs;
    }

    /**
     * Stores the list reference as given, so later changes to that list affect the request.
     */
    public RequestParametersEntity(int key, List<NameValuePair> nameValuePairs) {
        this.key = key;
        this.nameValuePairs = nameValuePairs;
    }

    public RequestParametersEntity(){}

}
