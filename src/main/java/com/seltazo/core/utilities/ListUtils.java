/*
 * Caps a list's length. takeFirst copies the prefix into a new ArrayList, while takeFirstFromList
 * returns a subList view that reads and writes through to the original.
 */
package com.seltazo.core.utilities;

import java.util.ArrayList;
import java.util.List;

public final class ListUtils {
    public static final ListUtils INSTANCE = new ListUtils();

    private ListUtils() {

    }

    public ArrayList takeFirst(ArrayList list, int limit) {
        // A null list, or one no longer than limit, comes back as the same instance. A negative
        // limit reaches subList and throws IndexOutOfBoundsException.
        if (list != null && list.size() > limit) {
            return new ArrayList(list.subList(0, limit));
        }
        else {
            return list;
        }
    }

    public List takeFirstFromList(List list, int limit) {
        if (list != null && list.size() > limit) {
            return list.subList(0, limit);
        }

        return list;
    }
}
