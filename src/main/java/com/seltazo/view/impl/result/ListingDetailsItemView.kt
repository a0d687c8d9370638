/*
 * A name and value row used in listing details, inflated from its own binding. Callers set the
 * name and the value, either as one string or as a collection joined into one. They can also opt
 * in to a highlighted background, a visible icon, or the name text style. The class is open, so
 * subclasses such as the street row reuse the same binding.
 */
package com.seltazo.view.impl.result

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.TextViewCompat
import com.seltazo.view.impl.LifecycleAwareLinearLayout
import com.seltazo.core.utilities.TextFormatter
import databinding.ListingDetailsItemViewBinding
import res.R

@SuppressLint("NonConstantResourceId")
open class ListingDetailsItemView constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LifecycleAwareLinearLayout<ListingDetailsItemViewBinding>(context, attrs, defStyleAttr) {

    init {
        binding = ListingDetailsItemViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun applyHighlight() {
        binding.c
            .setBackgroundColor(
                ResourcesCompat.getColor(
                    resources,
                    R.color.listingDetailsBackground,
                    context.theme
                )
            )
    }

    fun showIcon() {
        // The icon binding is typed as nullable, so visibility is only changed when the view is
        // present.
        val icon: ImageView? = binding.b
        if (icon != null) {
            icon.visibility = VISIBLE
        }
    }

    fun applyTextStyle() {
        // Replaces the name's current text appearance with the ListingDetailsItemName style.
        TextViewCompat.setTextAppearance(binding.d, R.style.ListingDetailsItemName)
    }

    fun setName(name: String?) {
        binding.d.text = name
    }

    /**
     * TextFormatter joins the collection into one string; a null collection throws here instead of
     * clearing the value.
     */
    fun setValue(values: Collection<String>?) {
        setValue(TextFormatter.join(values!!))
    }

    fun setValue(value: String?) {
        binding.e.text = value
    }
}
