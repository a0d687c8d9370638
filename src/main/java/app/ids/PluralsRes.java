/*
 * Copies seven plurals resource ids from com.seltazo.R under the same names. Each id is resolved
 * together with a count, for example through Resources.getQuantityString, which picks the wording
 * that fits that number.
 */
package app.ids;

// Plurals resource ids.
public abstract class PluralsRes {
    public static final int agency_details_listing_count = com.seltazo.R.plurals.agency_details_listing_count;
    public static final int bathrooms = com.seltazo.R.plurals.bathrooms;
    public static final int bedrooms = com.seltazo.R.plurals.bedrooms;
    public static final int developments_found = com.seltazo.R.plurals.developments_found;
    public static final int listings_found = com.seltazo.R.plurals.listings_found;
    public static final int map_area_developments_found = com.seltazo.R.plurals.map_area_developments_found;
    public static final int map_area_listings_found = com.seltazo.R.plurals.map_area_listings_found;
}
