package com.seltazo.view.impl;

import androidx.appcompat.app.v_2;

import kotlin.jvm.functions.Function1;

public final class AutoCompleteFragmentSuggestionLambda implements Function1 {
    public final AutoCompleteFragment fragment;

    public AutoCompleteFragmentSuggestionLambda(AutoCompleteFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Calls v_2.a with obj, then passes null, not obj, to suggestionEventHandler and returns its
     * result.
     */
    @Override
    public final Object invoke(Object obj) {
        AutoCompleteFragment fragment = this.fragment;
        v_2.a(obj);
        return AutoCompleteFragment.suggestionEventHandler(fragment, null);
    }
}
