// Stand-in for Google Ads conversion tracking (com.google.ads.conversiontracking), which no registry here serves.
package com.google.ads.conversiontracking;

import android.content.Context;
import android.util.Log;

/** Reports an ad conversion. There is no ads service here: the report is only logged. */
public final class AdWordsConversionReporter {
    private AdWordsConversionReporter() {
    }

    public static void reportWithConversionId(Context context, String conversionId, String label,
            String value, boolean isRepeatable) {
        Log.i("AdWordsConversion", "conversion " + conversionId + "/" + label + " value " + value
                + (isRepeatable ? " (repeatable)" : "") + " not sent: no ads service");
    }
}
