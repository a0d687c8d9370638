/*
 * Copies one drawable id, whose constant name differs from search_shortcut_icon.
 */
package app.ids;

// Drawable resource ids.
public abstract class ResourceIdsDelta {
    public static final int searchShortcutIcon = com.seltazo.R.drawable.search_shortcut_icon;
}
