/*
 * Holds the cost tables, prime rate and VAT percentage, and reports whether enough of them are set
 * for a calculation.
 */
package com.seltazo.core.models.bond

import com.seltazo.core.models.analytics.GoogleAnalyticsV4
import com.seltazo.core.models.analytics.IGoogleAnalytics
import java.util.Date

class BondCalculationData(
    var bondAndTransferCosts: BondAndTransferCosts? = null,
    var bondDataDate: Date? = null,
    var primeRate: Double = 0.0,
    var vatPercentage: Double = 0.0,
    override var googleAnalyticsV4: GoogleAnalyticsV4? = null
): IGoogleAnalytics {

    fun isValid(): Boolean {
        // Only an exact zero counts as unset, so a negative rate passes, and bondDataDate is not
        // checked.
        return bondAndTransferCosts != null
                && primeRate != 0.0
                && vatPercentage != 0.0
    }
}
