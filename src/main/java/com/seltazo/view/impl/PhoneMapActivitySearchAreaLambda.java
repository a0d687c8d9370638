/*
 * Adapts PhoneMapActivity's static onSearchAreaChangeRequest into a one-argument Kotlin function
 * that returns the handler's result. A null argument throws before the handler runs.
 */
package com.seltazo.view.impl;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

public final class PhoneMapActivitySearchAreaLambda implements Function1 {
    /**
     * Captured at construction and passed as the handler's first argument on every invoke.
     */
    public final PhoneMapActivity activity;

    public PhoneMapActivitySearchAreaLambda(PhoneMapActivity activity) {
        this.activity = activity;
    }

    /**
     * Checks obj is not null, then passes obj to onSearchAreaChangeRequest.
     */
    @Override
    public final Object invoke(Object obj) {
        PhoneMapActivity activity = this.activity;
        Intrinsics.checkNotNull(obj);
        return PhoneMapActivity.onSearchAreaChangeRequest(activity, obj);
    }
}
