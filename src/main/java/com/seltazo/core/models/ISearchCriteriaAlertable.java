package com.seltazo.core.models;

/**
 * Search criteria that can be checked before an alert is created for them.
 */
public interface ISearchCriteriaAlertable {
    boolean isDevelopmentSearchType();

    boolean hasSearchPolygon();

    boolean isOnShow();

    boolean isValidProvinceAlert();
}
