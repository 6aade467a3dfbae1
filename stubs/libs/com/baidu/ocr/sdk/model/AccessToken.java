// Stand-in for the Baidu OCR SDK (not served by any registry here): only the members this app uses.
package com.baidu.ocr.sdk.model;

/** An OCR access token; none is ever issued here, since the service can't be reached. */
public class AccessToken {
    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }
}
