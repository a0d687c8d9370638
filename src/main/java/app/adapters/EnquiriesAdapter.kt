/*
 * Shows a user's enquiries in a RecyclerView, where each row is either an enquiry tile or a pager
 * tile. The row type depends on the item's runtime class, UserEnquiryDetail or PageDetails.
 * getItemViewType, onCreateViewHolder and onBindViewHolder all dispatch on that same type, so each
 * cast meets the holder created for it. The list is replaced wholesale through setEnquiries or
 * clearEnquiries, and each call redraws everything.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.ids.ResourceIdsGamma
import com.seltazo.core.adapters.viewHolders.PagerTileView
import com.seltazo.core.adapters.viewHolders.PagerViewHolder
import com.seltazo.core.adapters.viewHolders.PropertyEnquiryTile
import com.seltazo.core.adapters.viewHolders.PropertyEnquiryViewHolder
import com.seltazo.core.models.PageDetails
import com.seltazo.core.models.SearchCriteria
import com.seltazo.core.models.UserEnquiryDetail
import java.lang.ref.WeakReference

class EnquiriesAdapter(context: Context)
    : RecyclerView.Adapter<RecyclerView.ViewHolder?>() {
    /** Keeps track of an instance of the context that holds the adapter. */
    private val contextRef: WeakReference<LifecycleOwner?>
    /** Keeps track of the currently loaded enquiries and page details. */
    private var enquiries: MutableList<Any?>

    init {
        contextRef = WeakReference<LifecycleOwner?>(if (context is LifecycleOwner) context else null)
        enquiries = mutableListOf<Any?>()
    }

    fun setEnquiries(newEnquiries: MutableList<Any?>) {
        // The caller's list is kept by reference, so later changes to it show up here without a
        // notify call.
        enquiries = newEnquiries
        notifyDataSetChanged()
    }

    fun clearEnquiries() {
        enquiries = mutableListOf<Any?>()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return enquiries.size
    }

    override fun getItemViewType(position: Int): Int {
        val item = enquiries.get(position)
        // Any item other than a UserEnquiryDetail or PageDetails throws here, before any holder is
        // created for it.
        return when (item) {
            is UserEnquiryDetail -> EnquiryViewType
            is PageDetails -> LoadingViewType
            else -> throw IllegalArgumentException("Unsupported view type at position " + position)
        }
    }

    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        when (viewType) {
            EnquiryViewType -> {
                val enquiryTileView =
                    (layoutInflater.inflate(ResourceIdsGamma.propertyEnquiryTile, parent, false) as? PropertyEnquiryTile)!!
                // Each enquiry holder gets a fresh PageDetails and SearchCriteria(1) rather than
                // any state held by this adapter.
                return PropertyEnquiryViewHolder(
                    enquiryTileView,
                    contextRef.get(),
                    PageDetails(),
                    SearchCriteria(1)
                )
            }

            LoadingViewType -> {
                val pagerTileView =
                    (layoutInflater.inflate(ResourceIdsGamma.pagerTile, parent, false) as? PagerTileView)!!
                return PagerViewHolder(pagerTileView)
            }

            else -> throw IllegalArgumentException("Unsupported view type " + viewType)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = enquiries.get(position)

        // Items that match neither branch are left unbound, although getItemViewType would already
        // have thrown for them.
        when (item) {
            is UserEnquiryDetail -> {
                (holder as PropertyEnquiryViewHolder).bindUserEnquiry(item)
            }

            is PageDetails -> {
                (holder as PagerViewHolder).bind(item)
            }
        }
    }

    companion object {
        private const val EnquiryViewType: Int = 0
        private const val LoadingViewType: Int = 1
    }
}
