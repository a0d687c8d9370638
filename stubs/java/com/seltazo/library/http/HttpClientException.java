// Stand-in for the maker's com.seltazo.library.http library, which no registry here serves.
package com.seltazo.library.http;

/** Thrown by HttpSecurity.setup when it cannot set the connection up. */
public class HttpClientException extends Exception {
    public HttpClientException(String message) {
        super(message);
    }
}
