/*
 * Shows a listing banner whose background colour and title are chosen by an integer banner type,
 * with a short date shown for one type only. Callers pass the type and date to showBanner, which
 * stores them and redraws at once. Attaching to a window redraws again from the same stored
 * fields, so the banner keeps its look after being detached and reattached. Both constructors
 * inflate the binding first, so the views exist before any update runs.
 */
package com.seltazo.view.impl.listing

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.ui.binding.BannerBinding
import com.seltazo.view.impl.BindingLinearLayout
import androidx.core.content.ContextCompat
import app.ids.ColorRes
import app.ids.ResourceIds
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@SuppressLint("NonConstantResourceId")
class BannerView : BindingLinearLayout<BannerBinding> {
    /**
     * Starts at 0, which matches no branch, so a banner attached before showBanner keeps its
     * layout's own colour and title.
     */
    private var bannerType = 0
    private var showDate: Date? = null

    constructor(context: Context) : super(context) {
        inflateBinding(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflateBinding(context)
    }

    private fun updateBannerView() {
        // Hidden first on every pass, so switching away from type 3 removes an old date; only the
        // type 3 branch can show it again.
        binding.bannerDate.visibility = GONE
        // Banner types run from 1 to 5; only type 3 shows a date
        when (bannerType) {
            2 -> {
                binding.bannerContainer.setBackgroundColor(
                    ContextCompat.getColor(
                        context, ColorRes.bannerType2Background
                    )
                )
                binding.bannerTitle.setText(ResourceIds.bannerType2Label)
            }
            1 -> {
                binding.bannerContainer.setBackgroundColor(
                    ContextCompat.getColor(
                        context, ColorRes.bannerType1Background
                    )
                )
                binding.bannerTitle.setText(ResourceIds.bannerType1Label)
            }
            3 -> {
                binding.bannerContainer.setBackgroundColor(
                    ContextCompat.getColor(
                        context, ColorRes.bannerType3Background
                    )
                )
                binding.bannerTitle.setText(ResourceIds.bannerType3Label)
                if (showDate == null) {
                    binding.bannerDate.visibility = GONE
                } else {
                    // Formats as day and short month, e.g. 5 March gives 05 Mar in an English
                    // locale.
                    binding.bannerDate.text = dateFormat.format(showDate!!)
                    binding.bannerDate.visibility = VISIBLE
                }
            }
            4 -> {
                binding.bannerContainer.setBackgroundColor(
                    ContextCompat.getColor(
                        context, ColorRes.bannerType4Background
                    )
                )
                binding.bannerTitle.setText(ResourceIds.bannerType4Label)
            }
            5 -> {
                binding.bannerContainer.setBackgroundColor(
                    ContextCompat.getColor(
                        context, ColorRes.bannerType5Background
                    )
                )
                binding.bannerTitle.setText(ResourceIds.bannerType5Label)
            }
        }
    }

    private fun inflateBinding(context: Context) {
        val layoutInflater = LayoutInflater.from(context)
        binding = BannerBinding.inflate(layoutInflater, this, true)
    }

    fun showBanner(bannerType: Int, date: Date?) {
        this.bannerType = bannerType
        // A date passed with any other type is dropped, e.g. showBanner(2, someDate) stores null.
        showDate = null
        if (bannerType == 3) {
            showDate = date
        }
        updateBannerView()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        updateBannerView()
    }

    companion object {
        /**
         * Shared by every banner. The pattern and the default locale are fixed when the class
         * loads, so a later locale change is not picked up.
         */
        private val dateFormat: DateFormat = SimpleDateFormat("dd MMM", Locale.getDefault())
    }
}
