/*
 * Starts the ValleTia screen with no title bar and with shouldLockOrientation returning true. It
 * can also pass a purchase amount, calculator type, model and transfer-duty flag as intent extras.
 */
package com.seltazo.view.impl

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Window
import com.seltazo.core.models.listing.ListingValleTiaModel

class TabValleTiaActivity : ValleTiaActivity() {
    // Lifecycle.
    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before any content is added, so this call comes before
        // super.onCreate.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
    }

    override fun shouldLockOrientation(): Boolean {
        return true
    }

    companion object {
        /**
         * Opens the screen with no extras.
         */
        fun start(context: Context) {
            val intent = Intent(context, TabValleTiaActivity::class.java)
            context.startActivity(intent)
        }

        /**
         * The purchase amount and excludeTransferDuty are always put. calculatorType and model are
         * put only when non-null, so the receiving activity finds them absent rather than null.
         */
        fun startWithParams(context: Context, purchaseAmount: Long, calculatorType: Int?, model: ListingValleTiaModel?,
                            excludeTransferDuty: Boolean) {
            val bondCalcintent = Intent(context, TabValleTiaActivity::class.java)
            // Keys must match those read by ValleTiaActivity.
            bondCalcintent.putExtra("ValleTiaActivity.purchaseAmount", purchaseAmount)
            if (calculatorType != null) {
                bondCalcintent.putExtra("ValleTiaActivity.calculatorType", calculatorType)
            }
            if (model != null) {
                bondCalcintent.putExtra("ValleTiaActivity.ListingValleTiaModel", model)
            }
            bondCalcintent.putExtra("ValleTiaActivity.excludeTransferDuty", excludeTransferDuty)
            context.startActivity(bondCalcintent)
        }
    }
}
