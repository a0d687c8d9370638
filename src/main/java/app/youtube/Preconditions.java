/*
 * Holds static guard checks that throw at once when a check fails. On success the checkNotNull and
 * checkNotEmpty methods return their argument, so they can wrap a value inside an assignment.
 */
package app.youtube;

import android.text.TextUtils;

public abstract class Preconditions {

    public static Object checkNotNull(Object reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }

    public static Object checkNotNull(Object reference, Object errorMessage) {
        if (reference == null) {
            // String.valueOf turns a null message into the text "null" instead of throwing a
            // second exception.
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }

    public static String checkNotEmpty(String string, Object errorMessage) {
        // TextUtils.isEmpty is true for both null and a zero-length string, so both are rejected
        // here.
        if (TextUtils.isEmpty(string)) {
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
        return string;
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            // The exception carries no message, so the stack trace is the only clue to which check
            // failed.
            throw new IllegalStateException();
        }
    }
}
