package com.seltazo.core.adapters.viewHolders

import android.content.Context
import android.util.AttributeSet
import app.events.NextPageEvent
import app.events.PreviousPageEvent
import app.page.ListingPageState
import app.ui.binding.PagerTileBinding
import com.seltazo.view.impl.BindingLinearLayout
import org.greenrobot.eventbus.EventBus

/**
 * Paging tile at the foot of a results list: the first button asks for the previous page, the
 * second for the next one, and the label shows the page among all pages.
 */
class PagerTileView(context: Context, attrs: AttributeSet?) : BindingLinearLayout<PagerTileBinding>(context, attrs) {

    override fun onFinishInflate() {
        super.onFinishInflate()
        val b = PagerTileBinding.bind(this)
        setBinding(b)
        b.firstButton.setOnClickListener { EventBus.getDefault().post(PreviousPageEvent()) }
        b.secondButton.setOnClickListener { EventBus.getDefault().post(NextPageEvent()) }
    }

    fun bindPageDetails(pageDetails: ListingPageState) {
        val b = getBinding() as PagerTileBinding
        b.label.text = "${pageDetails.currentPage} / ${pageDetails.totalPages}"
        b.firstButton.isEnabled = pageDetails.currentPage > 1
        b.secondButton.isEnabled = pageDetails.currentPage < pageDetails.totalPages
    }
}
