// Stand-in for AndroidVideoCache (not served by any registry here): only the members this app uses.
package com.danikula.videocache;

import android.content.Context;

/** The local caching proxy; the stand-in starts no server. */
public class HttpProxyCacheServer {
    public HttpProxyCacheServer(Context context) {
    }
}
