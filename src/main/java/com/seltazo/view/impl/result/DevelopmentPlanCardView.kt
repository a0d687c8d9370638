/*
 * Renders one development plan as a card. bindPlan fills the rooms, description, garages, images,
 * name, price, type, plan and plot size, floors and expanded state, and stores planId for matching
 * events. Clicks leave the card two ways: a pager image click becomes a
 * DevelopmentPlanImageClickedEvent posted on the default EventBus, and the contact button calls
 * the DevelopmentPlanListener with the text built by setupMessage. While attached, the card is
 * registered on the EventBus so that GoToPlanImageEvent can move its pager; detaching unregisters
 * it and drops the listener, so the listener must be set again after reattaching.
 */
package com.seltazo.view.impl.result

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.seltazo.component.imagePager.ImagePagerView
import com.seltazo.core.models.Price
import com.seltazo.core.models.development.DevelopmentPlan
import com.seltazo.core.models.development.DevelopmentPriceHelper
import com.seltazo.core.utilities.TextFormatter
import com.seltazo.view.impl.BindingLinearLayout
import app.ui.binding.DevelopmentPlanCardBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.ids.DrawableRes
import app.ids.ResourceIds

class DevelopmentPlanCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BindingLinearLayout<DevelopmentPlanCardBinding>(context, attrs, defStyleAttr), ImagePagerView.ImageClickedListener {
    /**
     * Current expanded state, written only by setShowMore, so toggleShowMore can invert it.
     */
    private var showMore = false
    /**
     * Keeps its initial value until setupMessage runs, and notifyPlanSelected sends whatever is
     * stored at click time.
     */
    private var message = ""

    /**
     * Stays 0 until bindPlan runs; it tags outgoing image-click events and filters incoming
     * GoToPlanImageEvent.
     */
    private var planId = 0

    /**
     * Cleared in onDetachedFromWindow, so a reattached card notifies nobody until
     * setDevelopmentPlanListener is called again.
     */
    private var planListener: DevelopmentPlanListener? = null

    init {
        // attachToRoot is true, so the inflated layout becomes this view's child here.
        binding = DevelopmentPlanCardBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Bathroom and bedroom views are always made visible with no empty check; bathrooms go through
     * TextFormatter.formatFloat and bedrooms through toString.
     */
    private fun bindRooms(plan: DevelopmentPlan) {
        binding.features.bathroomsIcon.setVisibility(View.VISIBLE)
        binding.features.bathroomsText.setVisibility(View.VISIBLE)
        binding.features.bathroomsText.setText(TextFormatter.formatFloat(plan.bathrooms))
        binding.features.roomCountIcon.setVisibility(View.VISIBLE)
        binding.features.roomCountText.setVisibility(View.VISIBLE)
        binding.features.roomCountText.setText(plan.bedrooms.toString())
    }

    private fun bindDescription(description: String?) {
        if (!TextFormatter.isBlank(description)) {
            binding.descriptionText.text = description
            binding.descriptionText.visibility = View.VISIBLE
        } else {
            binding.descriptionText.visibility = View.GONE
        }
    }

    /**
     * The row is made visible first, so a card rebound after a plan with no plot size shows the
     * row again; only the branch with neither bound hides it. For example, from 120 with no upper
     * bound gives "120 <unit>", and from 100 to 200 gives a range.
     */
    private fun bindPlotSize(plan: DevelopmentPlan, context: Context) {
        binding.plotSizeRow.visibility = View.VISIBLE

        // A single value is shown when there is no upper bound or both bounds are equal,
        // the row is hidden when there is no size at all, otherwise a range is shown
        if (plan.hasPlotSizeFrom() && !plan.hasPlotSizeTo() ||
            plan.hasSamePlotSize()
        ) {
            val sizeView = binding!!.plotSizeText
            val plotSizeFrom = plan.plotSizeFrom
            val sizeUnit = context.getString(ResourceIds.sizeUnit)
            sizeView.text = "$plotSizeFrom $sizeUnit"
        } else if (!plan.hasPlotSizeFrom() && !plan.hasPlotSizeTo()) {
            binding.plotSizeRow.visibility = View.GONE
        } else {
            binding.plotSizeText.text = formatSizeRange(plan.plotSizeFrom, plan.plotSizeTo)
        }
    }

    /**
     * Follows the same three cases as bindPlotSize, using the plan size fields and the plan size
     * row.
     */
    private fun bindPlanSize(plan: DevelopmentPlan, context: Context) {
        binding.planSizeRow.visibility = View.VISIBLE
        if (plan.hasPlanSizeFrom() && !plan.hasPlanSizeTo() ||
            plan.hasSamePlanSize()
        ) {
            val sizeView = binding!!.planSizeText
            val planSizeFrom = plan.planSizeFrom
            val sizeUnit = context.getString(ResourceIds.sizeUnit)
            sizeView.text = "$planSizeFrom $sizeUnit"
        } else if (!plan.hasPlanSizeFrom() && !plan.hasPlanSizeTo()) {
            binding.planSizeRow.visibility = View.GONE
        } else {
            binding.planSizeText.text = formatSizeRange(plan.planSizeFrom, plan.planSizeTo)
        }
    }

    /**
     * Only null hides the floors text; any other value, including 0, is shown.
     */
    private fun bindFloors(plan: DevelopmentPlan) {
        if (plan.floors != null) {
            binding.floorsText.text = plan.floors.toString()
            binding.floorsText.visibility = View.VISIBLE
        } else {
            binding.floorsText.visibility = View.GONE
        }
    }

    /**
     * Zero or a negative count hides both the garage icon and its text.
     */
    private fun bindGarages(garages: Int) {
        if (garages > 0) {
            binding.features.garagesIcon.visibility = View.VISIBLE
            binding.features.garagesText.visibility = View.VISIBLE
            binding.features.garagesText.text = garages.toString()
        } else {
            binding.features.garagesIcon.visibility = View.GONE
            binding.features.garagesText.visibility = View.GONE
        }
    }

    /**
     * The click listener is attached only when there are images and is removed otherwise, so
     * onImageClicked only fires for a plan that has images.
     */
    private fun bindImages(plan: DevelopmentPlan) {
        val images = plan.images
        if (images != null && images.hasImages()) {
            binding.imageHeader.imagePager.setImages(images.images)
            binding.imageHeader.imagePager.setOnImageClickedListener(this)
            binding.imageHeader.imagePager.visibility = View.VISIBLE
            binding.imageSection.visibility = View.VISIBLE
            binding.imageOverlay.visibility = View.VISIBLE
        } else {
            binding.imageHeader.imagePager.setOnImageClickedListener(null)
            binding.imageHeader.imagePager.visibility = View.GONE
            binding.imageSection.visibility = View.GONE
            binding.imageOverlay.visibility = View.GONE
        }
    }

    /**
     * Missing prices fall back to Price.ZERO; the helper decides the text and writes it through
     * the IViewHandler callback into priceText.
     */
    private fun bindPrices(plan: DevelopmentPlan) {
        DevelopmentPriceHelper.setDevelopmentPrice(
            plan.priceFrom ?: Price.ZERO,
            plan.priceTo ?: Price.ZERO,
            object : DevelopmentPriceHelper.IViewHandler {
                override fun setText(text: String) {
                    binding.priceText.text = text
                }
            }
        )
    }

    /**
     * The event reaches any subscriber on the default bus; this card does not subscribe to it.
     */
    private fun postImageClick(planId: Int, imageIndex: Int) {
        EventBus.getDefault().post(DevelopmentPlanImageClickedEvent(planId, imageIndex))
    }

    /**
     * A null or 0 bound becomes the sizeUnknown text. For example, 80 and null give "80 <unit>
     * <separator> <unknown>", and 0 and 0 give "<unknown> <separator> <unknown>".
     */
    private fun formatSizeRange(
        minSize: Int?,
        maxSize: Int?
    ): String? {
        val minSizeText = if (minSize != null && minSize != 0) {
            "$minSize " + resources.getString(ResourceIds.sizeUnit)
        } else {
            resources.getString(ResourceIds.sizeUnknown)
        }
        val maxSizeText = if (maxSize != null && maxSize != 0) {
            "$maxSize " + resources.getString(ResourceIds.sizeUnit)
        } else {
            resources.getString(ResourceIds.sizeUnknown)
        }
        return minSizeText + " " + resources.getString(ResourceIds.rangeSeparator) + " " + maxSizeText
    }

    /**
     * Swaps the icon, toggles the details layout, and then records the state so that it matches
     * what is shown.
     */
    private fun setShowMore(toShow: Boolean) {
        if (toShow) {
            binding!!.showMoreIcon.setImageResource(DrawableRes.expandedIcon)
            binding.moreDetailsLayout.visibility = View.VISIBLE
        } else {
            binding!!.showMoreIcon.setImageResource(DrawableRes.collapsedIcon)
            binding.moreDetailsLayout.visibility = View.GONE
        }

        showMore = toShow
    }

    /**
     * Does nothing when no listener is set; the fixed tag identifies this card as the source.
     */
    private fun notifyPlanSelected() {
        if (planListener != null) {
            planListener!!.onDevelopmentPlanSelected("development_plan_card", message)
        }
    }

    /**
     * Removes both click listeners before the base cleanup runs.
     */
    override fun doCleanup() {
        binding.showMoreButton.setOnClickListener(null)
        binding.contactButton?.setOnClickListener(null)
        super.doCleanup()
    }

    /**
     * Reads the pager's index when the click happens, so the event carries the image currently on
     * screen.
     */
    override fun onImageClicked() {
        postImageClick(planId, binding.imageHeader.imagePager.currentIndex)
    }

    /**
     * EventBus registration here is paired with unregistration in onDetachedFromWindow, which
     * keeps one registration per attachment; the click listeners are set again on each attach.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        EventBus.getDefault().register(this)

        // setOnClickListener replaces any earlier listener, so repeated attaches leave a single
        // handler.
        binding.showMoreButton.setOnClickListener(object : OnClickListener {
            override fun onClick(view: View?) {
                toggleShowMore()
            }
        })

        val contactButton: View? = binding.contactButton
        contactButton?.setOnClickListener(object : OnClickListener {
            override fun onClick(view: View) {
                notifyPlanSelected()
            }
        })
    }

    /**
     * The listener is dropped before unregistering, so no later click reaches an old listener.
     */
    override fun onDetachedFromWindow() {
        planListener = null
        EventBus.getDefault().unregister(this)
        super.onDetachedFromWindow()
    }

    /**
     * Event arguments to make the slideshow start on a specific image
     */
    class GoToPlanImageEvent(val planId: Int, val imageIndex: Int)

    /**
     * Event arguments to indicate the listener that the image was clicked
     */
    class DevelopmentPlanImageClickedEvent(val planId: Int, val imageIndex: Int)

    /**
     * Set the slideshow in the development plan to a specific image (like from the search result)
     * @param event EventBus event to indicate the plan id and image index
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGoToPlanImage(event: GoToPlanImageEvent) {
        /**
         * Every attached card receives the event; only the card whose bound planId matches scrolls
         * its pager.
         */
        if (event.planId == planId) {
            binding!!.imageHeader.imagePager.scrollToImage(event.imageIndex)
        }
    }

    fun setDevelopmentPlanListener(listener: DevelopmentPlanListener?) {
        planListener = listener
    }

    /**
     * Takes a different DevelopmentPlan model than bindPlan, and formats its plan name,
     * development name, address and listing number into the stored message.
     */
    fun setupMessage(model: com.seltazo.core.models.DevelopmentPlan) {
        val context = getContext()

        message = context.getString(
            ResourceIds.developmentPlanMessage,
            model.developmentPlan.name, model.developmentName, model.address, model.listingNumber
        )
    }

    fun toggleShowMore() {
        setShowMore(!showMore)
    }

    /**
     * The showMore argument sets the expanded state directly rather than toggling it, so a rebound
     * card starts in the state the caller gives.
     */
    fun bindPlan(model: DevelopmentPlan, showMore: Boolean) {
        val context = getContext()

        // Stored first, so image events refer to this plan even while the rest of the card is
        // still being bound.
        planId = model.id

        // Bathrooms and bedrooms
        bindRooms(model)

        // The description
        bindDescription(model.description)

        // The parking garages
        bindGarages(model.garages)

        // Load the images
        bindImages(model)

        // The plan's name
        binding.planNameText.text = model.name

        // The price / price label
        bindPrices(model)

        // The plan type / bedrooms name
        binding.propertyTypeText.text = model.propertyType

        // The feedback view is hidden for every plan.
        binding.imageHeader.feedbackView.visibility = View.GONE

        // Plan size
        bindPlanSize(model, context)

        // Plot size
        bindPlotSize(model, context)

        // Floors
        bindFloors(model)

        // Show more/Show less
        setShowMore(showMore)

        // Also set here, so a card bound while already attached has a working contact button; this
        // replaces the listener set on attach.
        val contactButton: View? = binding.contactButton
        contactButton?.setOnClickListener(object : OnClickListener {
            override fun onClick(view: View) {
                notifyPlanSelected()
            }
        })
    }
}
