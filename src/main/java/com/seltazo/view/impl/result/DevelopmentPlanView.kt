/*
 * Shows one development plan, with its features, description, images, price, sizes and floors, and
 * a collapsible details area. bindPlan fills every field from a DevelopmentPlan and records
 * planId. planId then links this view to EventBus traffic: a tap in the image pager posts a
 * PlanImageClickEvent, and a PlanImageOpenEvent with the same planId scrolls the pager. The view
 * registers on the bus when attached and unregisters when detached, so events reach it only while
 * it is on screen. The show-more state lives in showMore and is changed only through setShowMore.
 */
package com.seltazo.view.impl.result

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.seltazo.R
import com.seltazo.component.imagePager.ImagePagerView
import com.seltazo.core.models.ImageGallery
import com.seltazo.core.models.Price
import com.seltazo.core.models.development.DevelopmentPlan
import com.seltazo.core.models.development.DevelopmentPriceHelper
import com.seltazo.view.impl.LifecycleAwareLinearLayout
import databinding.PlanViewBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.seltazo.core.utilities.TextFormatter

@SuppressLint("NonConstantResourceId")
class DevelopmentPlanView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LifecycleAwareLinearLayout<PlanViewBinding>(context, attrs, defStyleAttr),
    ImagePagerView.ImageClickedListener {
    /**
     * Mirrors the details area; setShowMore keeps the arrow icon, the layout visibility and this
     * flag in step.
     */
    private var showMore = false

    /**
     * Stays 0 until bindPlan runs, so events for plan 0 would match an unbound view.
     */
    private var planId = 0

    init {
        val binding = PlanViewBinding.inflate(LayoutInflater.from(context), this, true)
        this.binding = binding
    }

    private fun postPlanImageClick(planId: Int, imageIndex: Int) {
        EventBus.getDefault().post(PlanImageClickEvent(planId, imageIndex))
    }

    /**
     * A null or zero bound becomes the "any" string; for example from 50 and to 0 gives "50 <unit>
     * <to> <any>".
     */
    private fun formatSizeRange(from: Int?, to: Int?): String {
        val fromText = if (from == null || from == 0) resources.getString(R.string.any) else "$from ${resources.getString(R.string.unit_square_metres)}"
        val toText = if (to == null || to == 0) resources.getString(R.string.any) else "$to ${resources.getString(R.string.unit_square_metres)}"

        return "$fromText ${resources.getString(R.string.to)} $toText"
    }

    /**
     * Example: passing true shows the up arrow and the details area; toggleShowMore then passes
     * false and collapses them.
     */
    private fun setShowMore(showMore: Boolean) {
        if (showMore) {
            binding.showMoreIcon.setImageResource(R.drawable.ic_arrow_up)
            binding.moreDetailsLayout.visibility = VISIBLE
        } else {
            binding.showMoreIcon.setImageResource(R.drawable.ic_arrow_down)
            binding.moreDetailsLayout.visibility = GONE
        }

        this.showMore = showMore
    }

    fun toggleShowMore() {
        setShowMore(!showMore)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // The view must be attached before it can receive PlanImageOpenEvent; the matching
        // unregister is in onDetachedFromWindow.
        EventBus.getDefault().register(this)

        // The listener is set on every attach and cleared in doCleanup.
        binding.showMoreButton.setOnClickListener { v -> onShowMoreClicked(this, v) }
    }

    override fun onDetachedFromWindow() {
        EventBus.getDefault().unregister(this)

        super.onDetachedFromWindow()
    }

    /**
     * Called by the pager, which has this view as its listener only while the plan has images.
     */
    override fun onImageClicked() {
        postPlanImageClick(planId, binding.imagePagerLayout.imagePager.currentIndex)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGoToPlanImage(event: PlanImageOpenEvent) {
        // Several plan views can be registered at once, so each one reacts only to events carrying
        // its own planId.
        if (event.planId == planId) {
            binding.imagePagerLayout.imagePager.scrollToImage(event.imageIndex)
        }
    }

    override fun doCleanup() {
        binding.showMoreButton.setOnClickListener(null)

        super.doCleanup()
    }

    /**
     * A missing price bound is passed on as Price.ZERO, so a plan with neither bound shows POA.
     */
    fun bindPlan(model: DevelopmentPlan, showMore: Boolean) {
        // Must be recorded first, because image clicks and open events are matched against it.
        planId = model.id
        binding.features.bathroomsIcon.setVisibility(View.VISIBLE)
        binding.features.bathroomsText.setVisibility(View.VISIBLE)
        // Bathrooms go through TextFormatter.formatNumber, while bedrooms use plain toString.
        binding.features.bathroomsText.setText(TextFormatter.formatNumber(model.bathrooms))
        binding.features.bedroomsText.setVisibility(View.VISIBLE)
        binding.features.bedroomsText.setText(model.bedrooms.toString())
        val description: String? = model.description
        if (!TextFormatter.isEmpty(description)) {
            binding.descriptionText.setText(description)
            binding.descriptionText.setVisibility(View.VISIBLE)
        } else {
            binding.descriptionText.setVisibility(View.GONE)
        }
        // Garages are shown only for a count above zero; bathrooms and bedrooms are always shown.
        if (model.garages > 0) {
            binding.features.garagesIcon.setVisibility(View.VISIBLE)
            binding.features.garagesText.setVisibility(View.VISIBLE)
            binding.features.garagesText.setText(model.garages.toString())
        } else {
            binding.features.garagesIcon.setVisibility(View.GONE)
            binding.features.garagesText.setVisibility(View.GONE)
        }
        val gallery: ImageGallery? = model.images
        // Without images, the click listener is also cleared, so a recycled pager cannot post
        // clicks for this plan.
        if (gallery != null && gallery.hasImages()) {
            binding.imagePagerLayout.imagePager.setImages(gallery.images)
            binding.imagePagerLayout.imagePager.setOnImageClickedListener(this)
            binding.imagePagerLayout.imagePager.setVisibility(View.VISIBLE)
            binding.imagesLayout.setVisibility(View.VISIBLE)
            binding.imagesSeparator.setVisibility(View.VISIBLE)
        } else {
            binding.imagePagerLayout.imagePager.setOnImageClickedListener(null)
            binding.imagePagerLayout.imagePager.setVisibility(View.GONE)
            binding.imagesLayout.setVisibility(View.GONE)
            binding.imagesSeparator.setVisibility(View.GONE)
        }
        binding.nameText.setText(model.name)
        val from: Price = model.priceFrom ?: Price.ZERO
        val to: Price = model.priceTo ?: Price.ZERO
        DevelopmentPriceHelper.setDevelopmentPrice(from, to, object : DevelopmentPriceHelper.IViewHandler {
            override fun setText(text: String) {
                binding.priceText.setText(text)
            }
        })
        binding.propertyTypeText.setText(model.propertyType)
        binding.imagePagerLayout.imageOverlay.setVisibility(View.GONE)
        // Made visible first on every bind, so a view reused from a plan without sizes shows the
        // row again when sizes exist.
        binding.planSizeLayout.setVisibility(View.VISIBLE)
        // && binds tighter than ||, so a single size is shown when only "from" exists or both
        // sizes are equal; for example from 80 with no "to" gives "80 <unit>", while "to" 120
        // alone gives "<any> <to> 120 <unit>".
        if (model.hasPlanSizeFrom() && !model.hasPlanSizeTo() || model.hasSamePlanSize()) {
            binding.planSizeText.setText("${model.planSizeFrom} ${context.getString(R.string.unit_square_metres)}")
        } else if (model.hasPlanSizeFrom() || model.hasPlanSizeTo()) {
            binding.planSizeText.setText(formatSizeRange(model.planSizeFrom, model.planSizeTo))
        } else {
            binding.planSizeLayout.setVisibility(View.GONE)
        }
        binding.plotSizeLayout.setVisibility(View.VISIBLE)
        // The same three cases as the plan size, applied to the plot size.
        if (model.hasPlotSizeFrom() && !model.hasPlotSizeTo() || model.hasSamePlotSize()) {
            binding.plotSizeText.setText("${model.plotSizeFrom} ${context.getString(R.string.unit_square_metres)}")
        } else if (model.hasPlotSizeFrom() || model.hasPlotSizeTo()) {
            binding.plotSizeText.setText(formatSizeRange(model.plotSizeFrom, model.plotSizeTo))
        } else {
            binding.plotSizeLayout.setVisibility(View.GONE)
        }
        if (model.floors != null) {
            binding.floorsText.setText(model.floors.toString())
            binding.floorsText.setVisibility(View.VISIBLE)
        } else {
            binding.floorsText.setVisibility(View.GONE)
        }
        // Applied last, so the caller's choice sets the initial expanded state on every bind.
        setShowMore(showMore)
    }

    /**
     * Posted by this view when an image is tapped.
     */
    class PlanImageClickEvent(val planId: Int, val imageIndex: Int)
    /**
     * Received by this view to scroll the pager to an image.
     */
    class PlanImageOpenEvent(val planId: Int, val imageIndex: Int)

    companion object {
        private fun onShowMoreClicked(self: DevelopmentPlanView, v: View) {
            self.toggleShowMore()
        }
    }
}
