/*
 * Re-exports string resource ids from the app's R class as constants, so callers refer to them by
 * these short names.
 */
package res;

// String resource ids.
public abstract class Strings {
    public static final int cancel = com.seltazo.R.string.cancel;
    public static final int emptyPageMessage = com.seltazo.R.string.emptyPageMessage;
    public static final int emptyPageTitle = com.seltazo.R.string.emptyPageTitle;
    public static final int retry = com.seltazo.R.string.retry;
}
