/*
 * Exposes two WhatsApp contact string ids from com.seltazo.R.string.
 */
package ids;

// String resource ids.
public abstract class StringRes {
    public static final int L2WhatsApp = com.seltazo.R.string.L2WhatsApp;
    public static final int whatsapp_contact_title = com.seltazo.R.string.whatsapp_contact_title;
}
