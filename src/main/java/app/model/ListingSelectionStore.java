/*
 * Exposes selected listings, a set of listing IDs and recent listings.
 */
package app.model;

import java.util.List;
import java.util.Set;

public interface ListingSelectionStore {

    List getSelectedListings();

    Set getListingIds();

    List getRecentListings();
}
