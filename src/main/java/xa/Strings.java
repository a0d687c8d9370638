/*
 * Republishes the e-mail and push alerts label string ids as fields.
 */
package xa;

// String resource ids.
public abstract class Strings {
    public static final int emailAlertsLabel = com.seltazo.R.string.emailAlertsLabel;
    public static final int pushAlertsLabel = com.seltazo.R.string.pushAlertsLabel;
}
