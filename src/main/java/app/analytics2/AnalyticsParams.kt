/*
 * Collects analytics event parameters as string entries in an Android Bundle.
 */
package app.analytics2

import android.os.Bundle

class AnalyticsParams {

    val bundle = Bundle()

    fun putString(key:String, value: String){
        bundle.putString(key, value)
    }
}
