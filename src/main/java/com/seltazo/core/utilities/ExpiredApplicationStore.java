/*
 * Declares storage for one ApplicationExpired value, and a factory that creates a RequestObserver
 * from an ExpiryChecker callback.
 */
package com.seltazo.core.utilities;

import com.seltazo.core.models.ApplicationExpired;

import app.observers.RequestObserver;

public interface ExpiredApplicationStore {
    void setExpiredApplication(ApplicationExpired expiredApplication);
    ApplicationExpired getExpiredApplication();
    RequestObserver createViewModel(ExpiryChecker.ExpiryCallback expiryCallback);
}
