/*
 * Shows one saved listing as a card tile and lets the user view, expand, edit and save a comment
 * on it. bind first hides every sub-view, then shows either a listing view or a grouped listing
 * view, and then the off-portal comment view or the comment controls. The listing part appears
 * only if setPageDetails and setSearchCriteria were called before bind. A save trims the input and
 * compares it with the stored comment. A changed comment is sent on the io scheduler and its
 * result is handled on the main thread, with saveDisposable tracking the one pending request. The
 * comment input's tag keeps the last saved text, and cancel restores it.
 */
package com.seltazo.core.adapters.viewHolders

import android.content.Context
import android.util.AttributeSet
import android.widget.Toast
import androidx.lifecycle.LifecycleOwner
import com.seltazo.core.restservice.RestServiceClient
import app.ui.binding.SavePropertyTileBinding
import ids.R
import app.page.ListingPageState
import app.util.scheduler.AppSchedulerProvider
import com.seltazo.core.models.SearchCriteria
import com.seltazo.core.models.UserFavouriteDetail
import com.seltazo.core.restservice.model.GoogleAnalyticsV4
import com.seltazo.core.utilities.TextFormatter
import com.seltazo.view.impl.BindingCardView
import io.reactivex.disposables.Disposable
import java.lang.ref.WeakReference

class SavePropertyTileView(context: Context, attrs: AttributeSet?) :
    BindingCardView<SavePropertyTileBinding>(context, attrs),
    DetailsViewHolder {
    /**
     * Both page details and search criteria stay null until their setters or protected properties
     * assign them, and bindSearchResult needs both.
     */
    private var pageDetails: ListingPageState? = null
    private var searchCriteria: SearchCriteria? = null
    private var userFavouriteDetail: UserFavouriteDetail? = null
    private var lifecycleOwnerRef: WeakReference<LifecycleOwner>? = null

    /**
     * Pending comment save, disposed before each new request and in doCleanup, and set back to
     * null once a request succeeds or fails.
     */
    private var saveDisposable: Disposable? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = SavePropertyTileBinding.bind(this)
    }

    /**
     * Every sub-view is hidden first so a reused tile keeps no visibility from the favourite it
     * showed before. The listeners are set again on each bind and read userFavouriteDetail when
     * clicked.
     */
    fun bind(userFavouriteDetail: UserFavouriteDetail) {
        this.userFavouriteDetail = userFavouriteDetail
        binding.listingLayout.listingView.visibility = GONE
        binding.groupedListingLayout.groupedListingView.visibility = GONE
        binding.offPortalLayout.offPortalCommentView.visibility = GONE
        binding.commentLayout.commentToggle.visibility = GONE
        binding.commentLayout.commentEditor.visibility = GONE

        bindSearchResult(userFavouriteDetail)
        bindFavourite(userFavouriteDetail)

        binding.commentLayout.saveButton.setOnClickListener { onSaveClick() }
        binding.commentLayout.commentToggle.setOnClickListener { onExpandToggleClick() }
        binding.commentLayout.cancelButton.setOnClickListener { onCancelClick() }
    }

    /**
     * An off-portal favourite gets the off-portal comment view and hides the toggle and heart. Any
     * other favourite gets the editable comment controls.
     */
    private fun bindFavourite(userFavouriteDetail: UserFavouriteDetail) {
        if (userFavouriteDetail.isOffPortal()) {
            userFavouriteDetail.listing?.let {
                binding.offPortalLayout.offPortalCommentView.bind(
                    it,
                    userFavouriteDetail.comments
                )
            }
            binding.offPortalLayout.offPortalCommentView.visibility = VISIBLE
            binding.commentLayout.commentToggle.visibility = GONE
            binding.listingLayout.listingView.favouriteImage.visibility = GONE
        } else {
            // The tag is cleared first so cancel on a favourite without an id restores an empty
            // input.
            binding.commentLayout.commentInput.tag = ""
            // Only a favourite with an id gets the toggle, heart and editor. Without one, the
            // toggle stays hidden as bind left it.
            if (userFavouriteDetail.id != null) {
                binding.commentLayout.commentToggle.visibility = VISIBLE
                binding.listingLayout.listingView.favouriteImage.visibility = VISIBLE
                binding.commentLayout.commentInput.setText(userFavouriteDetail.comments)
                showComments(userFavouriteDetail)
                // The input's tag holds the last saved comment, restored on cancel
                binding.commentLayout.commentInput.tag =
                    userFavouriteDetail.comments?.trim { it <= ' ' } ?: ""
                // The editor follows the model's isExpanded flag, so the expanded state survives
                // rebinding.
                binding.commentLayout.commentEditor.visibility =
                    if (userFavouriteDetail.isExpanded) VISIBLE else GONE
                updateExpandIcon()
            }
        }
    }

    /**
     * Does nothing when either field is null, leaving both listing views hidden. A null
     * isGroupedListing counts as not grouped.
     */
    private fun bindSearchResult(userFavouriteDetail: UserFavouriteDetail) {
        val pageDetails = pageDetails
        val searchCriteria = searchCriteria
        if (pageDetails != null && searchCriteria != null) {
            if (!userFavouriteDetail.isOffPortal() && userFavouriteDetail.listing?.isGroupedListing == true) {
                binding.groupedListingLayout.groupedListingView.setPageDetails(pageDetails)
                binding.groupedListingLayout.groupedListingView.setSearchCriteria(searchCriteria)
                userFavouriteDetail.listing?.let { binding.groupedListingLayout.groupedListingView.bindListing(it) }
                binding.groupedListingLayout.groupedListingView.visibility = VISIBLE
            } else {
                binding.listingLayout.listingView.setPageDetails(pageDetails)
                binding.listingLayout.listingView.setSearchCriteria(searchCriteria)
                userFavouriteDetail.listing?.let { binding.listingLayout.listingView.bindListing(it, null) }
                binding.listingLayout.listingView.locationImage.visibility = GONE
                binding.listingLayout.listingView.visibility = VISIBLE
            }
        }
    }

    /**
     * Passing false makes toggleCommentEditor simply flip the expanded state.
     */
    private fun onExpandToggleClick() {
        toggleCommentEditor(false)
    }

    /**
     * Cancel only resets the text and leaves the editor open.
     */
    private fun onCancelClick() {
        restoreCommentText()
    }

    /**
     * Relies on bindFavourite or onCommentSaved having stored a String in the tag.
     */
    private fun restoreCommentText() {
        binding.commentLayout.commentInput.setText(binding.commentLayout.commentInput.tag as String)
    }

    /**
     * Reads the editor's visibility, so it must run after that visibility has been changed.
     */
    private fun updateExpandIcon() {
        binding.commentLayout.expandImage.setImageResource(
            if (binding.commentLayout.commentEditor.visibility == VISIBLE)
                R.drawable.ic_collapse
            else
                R.drawable.ic_expand
        )
    }

    /**
     * The read-only comment shows only while collapsed. A blank comment becomes the placeholder
     * string, and otherwise a trailing '.' is removed, for example "Nice view." shows as "Nice
     * view".
     */
    private fun showComments(userFavouriteDetail: UserFavouriteDetail?) {
        binding.commentLayout.commentText.visibility =
            if (userFavouriteDetail != null && !userFavouriteDetail.isExpanded)
                VISIBLE
            else
                GONE
        binding.commentLayout.commentText.text =
            if (TextFormatter.isBlank(userFavouriteDetail?.comments))
                context.getString(R.string.noCommentText)
            else
                TextFormatter.removeTrailingChar(userFavouriteDetail?.comments, '.')
    }

    private fun onSaveClick() {
        saveComment()
    }

    /**
     * Trimming characters up to ' ' removes spaces and control characters at both ends, for
     * example "  hi \n" becomes "hi".
     */
    private fun saveComment() {
        val s = binding.commentLayout.commentInput.text.toString()
        saveCommentRequest(s.trim { it <= ' ' })
    }

    /**
     * A stored null differs from "", so an empty comment on a favourite that never had one is
     * still sent.
     */
    private fun saveCommentRequest(comment: String) {
        if (userFavouriteDetail?.comments != comment) {
            val service = RestServiceClient()
            saveDisposable?.dispose()
            val detail = userFavouriteDetail
            // If the favourite or its id is null, let yields null, no request is made and
            // saveDisposable stays null.
            saveDisposable = detail?.id?.toInt()?.let {
                service.addSanitizedComment(it, comment)
                    .subscribeOn(AppSchedulerProvider.getInstance().io())
                    .observeOn(AppSchedulerProvider.getInstance().mainThread())
                    .subscribe(
                        {
                            // detail was captured before the request. If the tile has been rebound
                            // since, only the saved model is updated and the view is left alone.
                            if (detail === userFavouriteDetail) {
                                onCommentSaved(comment, it)
                            } else {
                                // The tile now shows another favourite; only the saved one is updated.
                                detail?.comments = comment
                                saveDisposable = null
                            }
                        },
                        this::onSaveFailed
                    )
            }
        } else {
            // Comment unchanged: just close the editor
            toggleCommentEditor(true)
            // The same confirmation as a real save is shown although no request was made.
            Toast.makeText(context, context.getString(R.string.commentSaved), Toast.LENGTH_SHORT)
                .show()
        }
    }

    /**
     * Updates the model, makes the current input text the new cancel target and refreshes the
     * collapsed text.
     */
    private fun onCommentSaved(comment: String, googleAnalyticsV4: GoogleAnalyticsV4) {
        userFavouriteDetail?.comments = comment
        binding.commentLayout.commentInput.tag = binding.commentLayout.commentInput.text.toString()
        showComments(userFavouriteDetail)
        Toast.makeText(context, context.getString(R.string.commentSaved), Toast.LENGTH_SHORT).show()
        saveDisposable = null
    }

    /**
     * The model and tag stay unchanged, so cancel still restores the last saved comment.
     */
    private fun onSaveFailed(throwable: Throwable) {
        Toast.makeText(context, context.getString(R.string.commentSaveFailed), Toast.LENGTH_SHORT)
            .show()
        saveDisposable = null
    }

    /**
     * Flips isExpanded, and a true argument then forces it false. For example, collapsed with true
     * flips to expanded and is then forced back to collapsed. Needs userFavouriteDetail to be
     * non-null, which bind ensures.
     */
    private fun toggleCommentEditor(hideCommentEditor: Boolean?) {
        userFavouriteDetail!!.isExpanded = !userFavouriteDetail!!.isExpanded
        if (hideCommentEditor == true) {
            userFavouriteDetail!!.isExpanded = false
        }
        binding.commentLayout.commentEditor.visibility =
            if (userFavouriteDetail!!.isExpanded) VISIBLE else GONE
        updateExpandIcon()
        showComments(userFavouriteDetail)
    }

    /**
     * Unregisters from the previous owner before registering with the new one. The weak reference
     * does not keep the owner alive.
     */
    override fun setLifecycleOwner(owner: LifecycleOwner) {
        if (lifecycleOwnerRef != null) {
            lifecycleOwnerRef!!.get()?.lifecycle?.removeObserver(this)
        }
        lifecycleOwnerRef = WeakReference(owner)
        lifecycleOwnerRef!!.get()?.lifecycle?.addObserver(this)
    }

    /**
     * Disposing the pending save first stops its callbacks from touching the view after cleanup.
     */
    override fun doCleanup() {
        saveDisposable?.dispose()
        saveDisposable = null
        super.doCleanup()
        if (lifecycleOwnerRef != null) lifecycleOwnerRef!!.get()?.lifecycle?.removeObserver(this)
    }

    override fun setPageDetails(pageDetails: ListingPageState) {
        this.pageDetails = pageDetails
    }

    override fun setSearchCriteria(searchCriteria: SearchCriteria) {
        this.searchCriteria = searchCriteria
    }

    /**
     * Protected accessors let subclasses read and replace the fields this tile binds from.
     */
    protected fun getUserFavouriteDetail(): UserFavouriteDetail? {
        return userFavouriteDetail
    }

    protected fun setUserFavouriteDetail(userFavouriteDetail: UserFavouriteDetail?) {
        this.userFavouriteDetail = userFavouriteDetail
    }

    protected var mPageDetails: ListingPageState?
        get() = pageDetails
        set(value) {
            pageDetails = value
        }

    protected var mSearchCriteria: SearchCriteria?
        get() = searchCriteria
        set(value) {
            searchCriteria = value
        }
}
