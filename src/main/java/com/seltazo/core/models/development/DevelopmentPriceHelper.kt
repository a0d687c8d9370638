package com.seltazo.core.models.development

import app.ids.ResourceIds
import com.seltazo.App
import com.seltazo.core.models.Price
import java.text.NumberFormat
import java.text.ParseException

object DevelopmentPriceHelper {

    /**
     * set text on [IViewHandler.setText] instance
     * Parse [priceFrom] and [priceTo]
     * if both 0.0 set text to POA
     * if [priceFrom] == [priceTo] set text to [priceFrom] to string
     * else set text to the formatted range of [priceFrom] and [priceTo]
     */
    @JvmStatic
    fun setDevelopmentPrice(priceFrom: Price, priceTo: Price, priceView: IViewHandler) {
        // The POA check comes first, so two zero prices show "POA" rather than a zero price.
        when {
            priceFrom.value == 0.0 && priceTo.value == 0.0 -> priceView.setText("POA")
            // This relies on Price's own equality.
            priceFrom == priceTo -> priceView.setText(priceFrom.toString())
            else -> priceView.setText(
                App.getInstance().getString(
                    ResourceIds.priceRange,
                    priceFrom,
                    priceTo
                )
            )
        }
    }

    /**
     * Returns 0.0 for "R 0", for text that fails to parse, and for a null parse result. Parsing
     * uses the default locale's currency format.
     */
    fun parseCurrency(currency: String): Double {
        return try {
            if (currency == "R 0") {
                0.0
            } else {
                NumberFormat.getCurrencyInstance().parse(currency)?.toDouble() ?: 0.0
            }
        } catch (pe: ParseException) {
            0.0
        }
    }

    interface IViewHandler {
        fun setText(text: String)
    }
}
