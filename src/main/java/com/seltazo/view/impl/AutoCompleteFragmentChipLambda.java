/*
 * Adapts AutoCompleteFragment's static chipEventHandler into a one-argument Kotlin function that
 * returns the handler's result. A null argument throws before the handler runs.
 */
package com.seltazo.view.impl;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

public final class AutoCompleteFragmentChipLambda implements Function1 {
    /**
     * Captured at construction and passed as the handler's first argument on every invoke.
     */
    public final AutoCompleteFragment fragment;

    public AutoCompleteFragmentChipLambda(AutoCompleteFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Checks obj is not null, then passes obj to chipEventHandler.
     */
    @Override
    public final Object invoke(Object obj) {
        AutoCompleteFragment fragment = this.fragment;
        Intrinsics.checkNotNull(obj);
        return AutoCompleteFragment.chipEventHandler(fragment, obj);
    }
}
