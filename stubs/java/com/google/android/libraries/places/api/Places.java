// Stand-in for the Google Places SDK (com.google.android.libraries.places:places), which no registry here serves.
package com.google.android.libraries.places.api;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.libraries.places.api.net.PlacesClient;

/** Entry point of the Places API. Lookups are answered from the stand-in's own place list (PlaceList). */
public final class Places {
    private static String apiKey;

    private Places() {
    }

    public static void initialize(Context context, String apiKey) {
        Places.apiKey = apiKey;
    }

    public static PlacesClient createClient(Context context) {
        if (apiKey == null) {
            throw new IllegalStateException("Places must be initialized first.");
        }
        return new PlacesClient() {
            @Override
            public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
                // Answered at once from the fixed list, with only a name and coordinates, whatever
                // fields the request asks for.
                Place place = PlaceList.fetch(request.getPlaceId());
                if (place == null) {
                    return Tasks.forException(new IllegalStateException(
                            "Place " + request.getPlaceId() + " not found."));
                }
                return Tasks.forResult(new FetchPlaceResponse(place));
            }

            @Override
            public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(
                    FindAutocompletePredictionsRequest request) {
                return Tasks.forResult(new FindAutocompletePredictionsResponse(
                        PlaceList.find(request.getQuery(), request.getOrigin())));
            }
        };
    }
}
