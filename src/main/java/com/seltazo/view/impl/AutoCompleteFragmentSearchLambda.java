package com.seltazo.view.impl;

import androidx.appcompat.app.v_2;

import kotlin.jvm.functions.Function1;

public final class AutoCompleteFragmentSearchLambda implements Function1 {
    public final AutoCompleteFragment fragment;

    public AutoCompleteFragmentSearchLambda(AutoCompleteFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Calls v_2.a with obj, then passes null, not obj, to searchEventHandler.
     */
    @Override
    public final Object invoke(Object obj) {
        AutoCompleteFragment fragment = this.fragment;
        v_2.a(obj);
        return AutoCompleteFragment.searchEventHandler(fragment, null);
    }
}
