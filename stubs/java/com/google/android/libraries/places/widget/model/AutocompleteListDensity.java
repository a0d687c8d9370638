// Stand-in for the Google Places SDK (com.google.android.libraries.places:places), which no registry here serves.
package com.google.android.libraries.places.widget.model;

import android.os.Parcel;
import android.os.Parcelable;

/** How dense the autocomplete list is; parcelled by its constant name. */
public enum AutocompleteListDensity implements Parcelable {
    ;

    public static final Parcelable.Creator<AutocompleteListDensity> CREATOR =
            new Parcelable.Creator<AutocompleteListDensity>() {
                @Override
                public AutocompleteListDensity createFromParcel(Parcel source) {
                    return AutocompleteListDensity.valueOf(source.readString());
                }

                @Override
                public AutocompleteListDensity[] newArray(int size) {
                    return new AutocompleteListDensity[size];
                }
            };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name());
    }
}
