package com.seltazo.view.impl;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

public final class AutoCompleteFragmentSuggestionLambda implements Function1 {
    public final AutoCompleteFragment fragment;

    public AutoCompleteFragmentSuggestionLambda(AutoCompleteFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Checks obj is not null, then passes obj to suggestionEventHandler and returns its
     * result.
     */
    @Override
    public final Object invoke(Object obj) {
        AutoCompleteFragment fragment = this.fragment;
        Intrinsics.checkNotNull(obj);
        return AutoCompleteFragment.suggestionEventHandler(fragment, obj);
    }
}
