/*
 * Exposes the private-listing logo drawable's resource id as a constant.
 */
package res;

// Drawable resource ids.
public abstract class Drawables {
    public static final int privateListingLogo = com.seltazo.R.drawable.private_listing_logo;
}
