/*
 * Static null-or-empty check, so callers need no separate null test before calling isEmpty.
 */
package com.seltazo.core.utilities;

import java.util.Collection;

public final class CollectionUtils {
    public static final CollectionUtils INSTANCE = new CollectionUtils();

    private CollectionUtils() {

    }

    public static boolean isNullOrEmpty(final Collection collection) {
        return (collection == null || collection.isEmpty());
    }
}
