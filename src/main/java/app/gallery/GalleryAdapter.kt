/*
 * Adapter that inflates one page layout per Image and binds its mid-size URL and position through
 * GalleryViewHolder.
 */
package app.gallery

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.seltazo.core.models.Image
import lower.R

class GalleryAdapter : BaseAdapter() {

    private var items: List<Image>? = null

    /**
     * The cast throws a ClassCastException if the list given to setItems is not an ArrayList.
     */
    fun getItems(): ArrayList<Image>? {
        return items as ArrayList<Image>?
    }

    fun setItems(items: List<Image>?) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        // Throws if setItems has not been called with a non-null list.
        return items!!.size
    }

    override fun getItem(position: Int): Any {
        return items!![position]
    }

    override fun getItemId(position: Int): Long {
        return 0L
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A new view is inflated on every call and convertView is never reused.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.view_image_pager_item, parent, false)
        GalleryViewHolder(view!!).apply {
            bind(items!![position].midSizeImageUrl, position)
        }
        // Returns the inflated root view that holds the bound image.
        return view
    }
}
