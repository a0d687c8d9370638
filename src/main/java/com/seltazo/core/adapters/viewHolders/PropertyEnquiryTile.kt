/*
 * Shows one enquiry the user made about a listing as a card: a single or grouped listing tile, the
 * enquiry date, and either a read-only off-portal comment view or an editable comment with a
 * collapsible editor. The host must call setPageDetails and setSearchCriteria before bindEnquiry,
 * because the listing tiles receive them through non-null assertions. bindEnquiry hides every
 * variant, then bindListingTile and bindListing show the matching ones. Saving runs an RxJava
 * request on the io scheduler and handles the result on the main thread, and doCleanup disposes
 * it.
 */
package com.seltazo.core.adapters.viewHolders

import app.account2.AccountRepository
import app.analytics.Screen
import app.analytics.EventTrackerGroup
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Toast
import androidx.lifecycle.LifecycleOwner
import binding.PropertyEnquiryTileBinding
import com.seltazo.core.models.SearchCriteria
import com.seltazo.core.models.UserEnquiryDetail
import com.seltazo.core.utilities.DateHelper
import com.seltazo.core.utilities.TextFormatter
import com.seltazo.view.impl.BindingCardView
import app.ids.DrawableRes
import app.ids.ResourceIds
import io.reactivex.disposables.Disposable
import app.page.ListingPageState
import app.util.scheduler.AppSchedulerProvider
import java.lang.ref.WeakReference

class PropertyEnquiryTile(context: Context?, attrs: AttributeSet?) : BindingCardView<PropertyEnquiryTileBinding>(
    context!!, attrs
), DetailsViewHolder {
    /**
     * Passed on to whichever listing tile is shown, so it must be set before binding.
     */
    private var pageDetails: ListingPageState? = null
    private var searchCriteria: SearchCriteria? = null
    /**
     * The bound enquiry, whose isExpanded flag decides whether the editor is open and is kept
     * across rebinding.
     */
    private var enquiryDetail:UserEnquiryDetail? = null

    /**
     * The save in flight; it is replaced by each new save and disposed on cleanup.
     */
    private var commentRequest: Disposable? = null
    /**
     * Held weakly so this view does not keep the owner alive, and kept so the tile can unregister
     * later.
     */
    private var lifecycleOwnerRef: WeakReference<LifecycleOwner?>? = null

    /**
     * Disposes any pending save before the base cleanup, then stops observing the owner's
     * lifecycle if the owner is still reachable.
     */
    override fun doCleanup() {
        commentRequest?.dispose()
        commentRequest = null

        super.doCleanup()

        if (lifecycleOwnerRef != null) {
            lifecycleOwnerRef!!.get()?.lifecycle?.removeObserver(this)
        }
    }

    private fun onSaveClick(tile: PropertyEnquiryTile, view: View){
        tile.saveComment()
    }

    private fun onToggleClick(tile: PropertyEnquiryTile, view: View){
        tile.setEditorExpanded(null)
    }

    private fun onResetClick(tile: PropertyEnquiryTile, view: View){
        tile.populateCommentEditor()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        binding = PropertyEnquiryTileBinding.bind(this)
    }

    override fun setPageDetails(pageDetails: ListingPageState){
        this.pageDetails = pageDetails;
    }

    override fun setSearchCriteria(searchCriteria: SearchCriteria) {
        this.searchCriteria = searchCriteria
    }

    override fun setLifecycleOwner(owner: LifecycleOwner) {
        // Unregisters from any previous owner first, so rebinding to a new owner does not leave
        // this tile observing two lifecycles.
        if (lifecycleOwnerRef != null) {
            lifecycleOwnerRef!!.get()?.lifecycle?.removeObserver(this)
        }

        lifecycleOwnerRef = WeakReference(owner)

        lifecycleOwnerRef!!.get()!!.lifecycle.addObserver(this)
    }

    /**
     * Requires a non-null enquiry, enquiry date and listing, since all three are asserted below.
     */
    fun bindEnquiry(userEnquiryDetail: UserEnquiryDetail) {
        enquiryDetail = userEnquiryDetail

        // Every variant is hidden first so a reused tile keeps nothing from its previous item; the
        // two bind helpers then show the right ones.
        binding!!.listingLayout.listingTile.visibility = View.GONE
        binding!!.groupListingLayout.groupListingTile.visibility = View.GONE
        binding!!.offPortalLayout.offPortalCommentView.visibility = View.GONE
        binding!!.offPortalLayout.enquiryDate.visibility = View.VISIBLE
        binding!!.offPortalLayout.enquiryDate.text = context.getString(ResourceIds.enquiryDateFormat, DateHelper.formatShortDate(userEnquiryDetail.enquiry?.date!!))
        binding!!.commentLayout.toggleEditorButton.visibility = View.GONE
        binding!!.commentLayout.commentEditor.visibility = View.GONE

        bindListingTile(userEnquiryDetail)
        bindListing(userEnquiryDetail)

        // Listeners are set again on every bind and act on the current enquiryDetail.
        binding!!.commentLayout.saveButton.setOnClickListener { onSaveClick(this, it) }
        binding!!.commentLayout.enquiryDate.visibility = View.VISIBLE
        binding!!.commentLayout.enquiryDate.text = context.getString(ResourceIds.enquiryDateFormat, DateHelper.formatShortDate(userEnquiryDetail.enquiry?.date!!))
        binding!!.commentLayout.toggleEditorButton.setOnClickListener { onToggleClick(this, it) }
        binding!!.commentLayout.cancelButton.setOnClickListener { onResetClick(this, it) }
    }

    private fun bindListingTile(userEnquiryDetail: UserEnquiryDetail){
        // Off-portal listings always use the single tile even when grouped, so only
        // isOffPortal=false with isGroupedListing=true reaches the group tile.
        if (userEnquiryDetail.listing!!.isOffPortal || !userEnquiryDetail.listing!!.isGroupedListing) {
            binding!!.listingLayout.listingTile.setPageDetails(pageDetails!!)
            binding!!.listingLayout.listingTile.setSearchCriteria(searchCriteria!!)
            if (userEnquiryDetail.listing != null) {
                binding!!.listingLayout.listingTile.bindListing(userEnquiryDetail.listing!!, null)
            }

            binding!!.listingLayout.listingTile.locationImage.visibility = View.GONE
            binding!!.listingLayout.listingTile.visibility = VISIBLE
        } else {
            binding!!.groupListingLayout.groupListingTile.setPageDetails(pageDetails!!)
            binding!!.groupListingLayout.groupListingTile.setSearchCriteria(searchCriteria!!)
            if (userEnquiryDetail.listing != null) {
                binding!!.groupListingLayout.groupListingTile.bindListing(userEnquiryDetail.listing!!)
            }

            binding!!.groupListingLayout.groupListingTile.visibility = VISIBLE
        }
    }

    private fun bindListing(userEnquiryDetail: UserEnquiryDetail){
        // Off-portal enquiries get a read-only comment view with no editor toggle, favourite icon
        // or separator.
        if (userEnquiryDetail.listing?.isOffPortal == true) {
            binding!!.offPortalLayout.offPortalCommentView.bind(listing = userEnquiryDetail.listing!!, comment = userEnquiryDetail.enquiry?.comments)
            binding!!.offPortalLayout.offPortalCommentView.visibility = VISIBLE
            binding!!.commentLayout.toggleEditorButton.visibility = View.GONE
            binding!!.listingLayout.listingTile.favouriteImage.visibility = View.GONE
            binding!!.offPortalLayout.separator.setVisibility(View.GONE)
        }else{
            // The tag is cleared before setText and then set to the trimmed saved comment, or null
            // without an enquiry, so it holds the last saved text and not the edited text.
            binding!!.commentLayout.commentInput.tag = ""
            binding!!.commentLayout.toggleEditorButton.visibility = VISIBLE
            binding!!.listingLayout.listingTile.favouriteImage.visibility = View.VISIBLE
            binding!!.commentLayout.commentInput.setText(userEnquiryDetail.enquiry?.comments)
            bindCommentText(enquiry = userEnquiryDetail)
            binding!!.commentLayout.commentInput.setTag(if (userEnquiryDetail.enquiry == null) null else userEnquiryDetail.enquiry?.comments?.trim { it <= ' ' })
            // Visibility comes from the model flag so a rebound item keeps its open or closed
            // state; the icon reads it back next.
            binding!!.commentLayout.commentEditor.visibility = if (userEnquiryDetail.isExpanded) View.VISIBLE else View.GONE
            updateExpandIcon()
        }
    }

    private fun bindCommentText(enquiry:UserEnquiryDetail){
        // The preview shows only while the editor is collapsed, and a blank comment shows the
        // no-comments text instead.
        binding!!.commentLayout.commentPreview.setVisibility(if (!enquiry.isExpanded) View.VISIBLE else View.GONE)
        binding!!.commentLayout.commentPreview.setText(if (TextFormatter.isBlank(enquiry.enquiry?.comments)) context.getString(ResourceIds.noComments) else TextFormatter.removeTrailingChar(enquiry.enquiry?.comments, '.'))
    }

    private fun updateExpandIcon() {
        // The arrow is taken from the editor's current visibility, so this must run after that
        // visibility is set.
        binding!!.commentLayout.toggleIcon.setImageResource(if (binding!!.commentLayout.commentEditor.visibility == View.VISIBLE) DrawableRes.collapseArrow else DrawableRes.expandArrow)
    }

    // Toggles the comment editor; a non-null value then closes (true) or opens (false) it.
    private fun setEditorExpanded(hideCommentEditor: Boolean?) {
        // The flag is flipped first and then overwritten when a value is given: isExpanded=false
        // with true flips to true and is then set to false.
        if (enquiryDetail != null) {
            enquiryDetail!!.isExpanded = !enquiryDetail!!.isExpanded
        }

        if (hideCommentEditor != null && enquiryDetail != null) {
            enquiryDetail!!.isExpanded = !hideCommentEditor
        }

        // Visibility is set before the icon is updated, because updateExpandIcon reads it.
        binding!!.commentLayout.commentEditor.visibility = if (enquiryDetail!!.isExpanded) View.VISIBLE else View.GONE
        updateExpandIcon()

        if (enquiryDetail != null) {
            bindCommentText(enquiryDetail!!)
        }
    }

    private fun populateCommentEditor() {
        // Cancel restores the last saved comment, or an empty field when there is none, and leaves
        // the editor open.
        binding!!.commentLayout.commentInput.setText(enquiryDetail?.enquiry?.comments ?: "")
    }

    private fun saveComment() {
        val existingComment = enquiryDetail?.enquiry?.comments
        // Only the input is trimmed. A saved "Hi" with input " Hi " counts as a match and skips
        // the request, while a null saved comment with empty input counts as different and still
        // sends one.
        val newComment = binding!!.commentLayout.commentInput.text.toString().trim { it <= ' ' }
        if (existingComment != newComment) {
            // Without an enquiry id nothing is sent and no message appears.
            if (enquiryDetail?.enquiry?.id != null) {
                // An earlier save is disposed so only the latest request updates the tile.
                commentRequest?.dispose()
                commentRequest = AccountRepository().fetchPage(enquiryDetail!!.enquiry!!.id!!, newComment)
                    .subscribeOn(AppSchedulerProvider.getInstance().io())
                    .observeOn(AppSchedulerProvider.getInstance().mainThread())
                    .subscribe({
                        EventTrackerGroup.instance.trackScreen(
                            Screen("EnquiredProperties", "myproperty24_userfavourites_viewenquiries"), null)
                        // On success the model, the input's tag and the preview all take the new
                        // text, and the editor then closes.
                        enquiryDetail?.enquiry?.setComment(newComment)
                        binding!!.commentLayout.commentInput.tag = binding!!.commentLayout.commentInput.text.toString()
                        bindCommentText(enquiryDetail!!)
                        setEditorExpanded(true)
                        Toast.makeText(context, context.getString(ResourceIds.commentSaved), Toast.LENGTH_SHORT).show()
                        commentRequest = null
                    }, {
                        // On failure the editor is forced open and keeps the typed text, so the
                        // user can try again.
                        setEditorExpanded(false)
                        Toast.makeText(context, context.getString(ResourceIds.commentSaveFailed), Toast.LENGTH_SHORT).show()
                        commentRequest = null
                    })
            }
        } else {
            // Unchanged text is treated as saved: the editor closes and the same confirmation
            // appears without a request.
            setEditorExpanded(true)
            Toast.makeText(context, context.getString(ResourceIds.commentSaved), Toast.LENGTH_SHORT).show()
        }
    }

}
