package app.page;

import java.util.ArrayList;

/**
 * Add, remove and update all take a String, a list of listing numbers and a nullable Integer.
 */
public interface SavedListings {
    java.util.ArrayList<String> getSavedListings();

    boolean containsListing(String str);

    void addListings(String str, ArrayList<String> arrayList, Integer num);

    void clearListings();

    void removeListings(String str, ArrayList<String> arrayList, Integer num);

    androidx.collection.ArraySet getSelectedIds();

    void addListingsToGroup(ArrayList<String> arrayList, Integer num);

    Integer getGroupId();

    void updateListings(String str, ArrayList<String> arrayList, Integer num);

    void reloadListings();

    boolean hasAllListings(ArrayList<String> arrayList);
}
