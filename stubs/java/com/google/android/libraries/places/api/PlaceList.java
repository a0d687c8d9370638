// Stand-in for the Google Places SDK (com.google.android.libraries.places:places), which no registry here serves.
package com.google.android.libraries.places.api;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * The places the stand-in Places service knows: a small list of well-known South African places
 * with their real coordinates. Autocomplete matches the start of any word of a place's name, the
 * nearest to the query's origin first; a fetch finds a place by its id.
 */
final class PlaceList {
    private static final Object[][] PLACES = {
            {"za-sandton-city", "Sandton City, Sandton", -26.1076, 28.0567},
            {"za-rosebank-mall", "Rosebank Mall, Rosebank, Johannesburg", -26.1457, 28.0436},
            {"za-park-station", "Park Station, Braamfontein, Johannesburg", -26.1963, 28.0424},
            {"za-wits", "University of the Witwatersrand, Johannesburg", -26.1929, 28.0305},
            {"za-or-tambo", "O. R. Tambo International Airport, Kempton Park", -26.1337, 28.2423},
            {"za-union-buildings", "Union Buildings, Pretoria", -25.7403, 28.2121},
            {"za-menlyn", "Menlyn Park Shopping Centre, Pretoria", -25.7826, 28.2757},
            {"za-cpt-airport", "Cape Town International Airport, Cape Town", -33.9715, 18.6021},
            {"za-va-waterfront", "V&A Waterfront, Cape Town", -33.9036, 18.4208},
            {"za-uct", "University of Cape Town, Rondebosch, Cape Town", -33.9577, 18.4612},
            {"za-table-mountain", "Table Mountain Aerial Cableway, Cape Town", -33.9486, 18.4031},
            {"za-king-shaka", "King Shaka International Airport, La Mercy", -29.6144, 31.1197},
            {"za-ushaka", "uShaka Marine World, Durban", -29.8678, 31.0455},
            {"za-gateway", "Gateway Theatre of Shopping, Umhlanga", -29.7275, 31.0662},
    };

    private PlaceList() {
    }

    static List<AutocompletePrediction> find(String query, LatLng origin) {
        List<Object[]> found = new ArrayList<>();
        String q = query == null ? "" : query.trim().toLowerCase(Locale.ROOT);
        if (q.isEmpty()) {
            return new ArrayList<>();
        }
        for (Object[] place : PLACES) {
            String name = ((String) place[1]).toLowerCase(Locale.ROOT);
            if (name.startsWith(q) || name.contains(" " + q)) {
                found.add(place);
            }
        }
        if (origin != null) {
            // The origin orders the results here, nearest first; in the Places SDK the origin only
            // supplies each prediction's straight-line distance, and these predictions carry none.
            found.sort(Comparator.comparingDouble(p -> distance(origin, (double) p[2], (double) p[3])));
        }
        List<AutocompletePrediction> out = new ArrayList<>();
        for (Object[] place : found) {
            out.add(new AutocompletePrediction((String) place[0], (String) place[1]));
        }
        return out;
    }

    static Place fetch(String placeId) {
        for (Object[] place : PLACES) {
            if (place[0].equals(placeId)) {
                return new Place((String) place[1], new LatLng((double) place[2], (double) place[3]));
            }
        }
        return null;
    }

    private static double distance(LatLng a, double lat, double lng) {
        double dLat = a.latitude - lat;
        double dLng = (a.longitude - lng) * Math.cos(Math.toRadians(lat));
        return dLat * dLat + dLng * dLng;
    }
}
