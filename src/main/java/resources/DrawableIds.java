/*
 * Exposes the private-listing drawable's resource id as a constant.
 */
package resources;

// Drawable resource ids.
public abstract class DrawableIds {
    public static final int privateListing = com.seltazo.R.drawable.private_listing;
}
