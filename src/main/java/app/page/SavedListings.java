package app.page;

import java.util.ArrayList;

/**
 * Add, remove and update all take a String, a list of listing numbers and a nullable Integer.
 */
public interface SavedListings {
    java.util.ArrayList<String> getSavedListings();

    boolean containsListing(String listingNumber);

    void removeListings(String listingNumber, ArrayList<String> listingNumbers, Integer accountId);

    void clearListings();

    void addListings(String listingNumber, ArrayList<String> listingNumbers, Integer accountId);

    androidx.collection.ArraySet getSelectedIds();

    void addListingsToGroup(ArrayList<String> listingNumbers, Integer groupId);

    Integer getGroupId();

    void updateListings(String listingNumber, ArrayList<String> listingNumbers, Integer accountId);

    void reloadListings();

    boolean hasAllListings(ArrayList<String> listingNumbers);
}
