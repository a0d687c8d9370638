package com.seltazo.view.impl;

import androidx.appcompat.app.v_2;

import functions.ValueCallback;

public final class PhoneMapActivitySearchAreaLambda implements ValueCallback {
    public final PhoneMapActivity activity;

    public PhoneMapActivitySearchAreaLambda(PhoneMapActivity activity) {
        this.activity = activity;
    }

    /**
     * Calls v_2.a with obj, then passes null, not obj, to onSearchAreaChangeRequest.
     */
    @Override
    public final Object invoke(Object obj) {
        PhoneMapActivity activity = this.activity;
        v_2.a(obj);
        return PhoneMapActivity.onSearchAreaChangeRequest(activity, null);
    }
}
