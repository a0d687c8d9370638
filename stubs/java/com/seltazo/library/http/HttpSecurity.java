// Stand-in for the maker's com.seltazo.library.http library, which no registry here serves.
package com.seltazo.library.http;

/**
 * ApiClient calls setup() when the base URL is not the default one. It takes no client, so it can
 * only change process-wide settings; the stand-in server is plain http on 127.0.0.1 and needs none.
 */
public final class HttpSecurity {
    private HttpSecurity() {
    }

    public static void setup() throws HttpClientException {
    }
}
