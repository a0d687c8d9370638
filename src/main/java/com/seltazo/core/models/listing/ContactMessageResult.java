package com.seltazo.core.models.listing;

import com.seltazo.core.models.analytics.GoogleAnalyticsV4;
import com.seltazo.core.models.analytics.IGoogleAnalytics;

/**
 * The outcome of sending a contact message: the result code from ModelCodeMapper.contactResultCode
 * (0 is success), the server's error message and the analytics to track.
 */
public class ContactMessageResult implements IGoogleAnalytics {
    private final int contactMessageResultType;
    private final String errorMessage;
    private GoogleAnalyticsV4 googleAnalyticsV4;

    public ContactMessageResult(int contactMessageResultType, String errorMessage, GoogleAnalyticsV4 googleAnalyticsV4) {
        this.contactMessageResultType = contactMessageResultType;
        this.errorMessage = errorMessage;
        this.googleAnalyticsV4 = googleAnalyticsV4;
    }

    public int getContactMessageResultType() {
        return contactMessageResultType;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public GoogleAnalyticsV4 getGoogleAnalyticsV4() {
        return googleAnalyticsV4;
    }

    @Override
    public void setGoogleAnalyticsV4(GoogleAnalyticsV4 googleAnalyticsV4) {
        this.googleAnalyticsV4 = googleAnalyticsV4;
    }
}
