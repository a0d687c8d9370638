// Stand-in for the Google Places SDK (com.google.android.libraries.places:places), which no registry here serves.
package com.google.android.libraries.places.widget.model;

/** An option of the autocomplete widget; the app only restores it from a parcel by name. */
public enum MediaSize {
}
