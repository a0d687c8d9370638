package com.seltazo.view.impl;

import androidx.appcompat.app.v_2;

import kotlin.jvm.functions.Function1;

public final class PhoneMapActivitySearchAreaLambda implements Function1 {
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
