/*
 * Exposes three string ids from com.seltazo.R.string: the ones for a favourite that already
 * exists, an invalid listing number and a required listing number.
 */
package ids;

// String resource ids.
public abstract class StringResIds {
    public static final int favouriteAlreadyExists = com.seltazo.R.string.favouriteAlreadyExists;
    public static final int invalidListingNumber = com.seltazo.R.string.invalidListingNumber;
    public static final int listingNumberRequired = com.seltazo.R.string.listingNumberRequired;
}
