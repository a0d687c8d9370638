package app.page;

import android.os.Parcelable;

/**
 * Extends Parcelable, so implementations must be writable to a Parcel.
 */
public interface ListingPageState extends Parcelable {

    boolean hideNextPreviousListingButtons();

    /**
     * The button-enabled getters return boxed Boolean, so null is possible; unbox with care.
     */
    Boolean isPreviousListingButtonEnabled();

    Boolean isNextListingButtonEnabled();

    int getPromotedListingType();

    int getCurrentPage();

    int getStartIndex();

    int getTotalPages();

    int getTotalResults();

    int getLastListingIndex();

    Integer getTotalShowcasedDevelopments();

    String tryGetPreviousListingNumber();

    String getListingNumber();

    String tryGetNextListingNumber();

    void setListingNumber(String listingNumber);

    void setListingNumber(int index, String listingNumber);

    String getFirstListingNumber();

    String getLastListingNumber();

    boolean mustDoPageSearchForNext();

    boolean mustDoPageSearchForPrevious();

        void updatePageDetails(SearchPageResults result);
}
