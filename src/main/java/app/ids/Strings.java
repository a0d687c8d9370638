/*
 * Copies two string resource ids from com.seltazo.R under the same names.
 */
package app.ids;

// String resource ids.
public abstract class Strings {
    public static final int alertsDetail = com.seltazo.R.string.alertsDetail;
    public static final int alertsTitle = com.seltazo.R.string.alertsTitle;
}
