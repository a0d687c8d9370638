/*
 * Adapts a list of strings to rows showing a label, a value and an optional icon, where one
 * special default item is shown as a placeholder prompt.
 */
package app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import app.ids.ResourceIds
import app.ids.ResourceIdsGamma
import app.ui.binding.IconItemBinding

class IconArrayAdapter : ArrayAdapter<String> {

    constructor(context: Context, placeholder: Int, objects: Array<String>) : super(context, ResourceIdsGamma.iconItem, android.R.id.text1, objects) {
        // Runs after the property initializers below, so this value replaces the default.
        this.placeholder = placeholder
    }

    constructor(context: Context) : super(context, ResourceIdsGamma.iconItem, android.R.id.text1, ArrayList()) {
        placeholder = ResourceIds.defaultOption
    }

    fun setPlaceholderRes(placeholder: Int) {
        this.placeholder = placeholder
    }

    private var iconRes: Int? = null
    private var placeholder: Int = ResourceIds.defaultOption

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled row is rebound rather than inflated again.
        val binding: IconItemBinding = if (convertView == null) {
            val inflater = LayoutInflater.from(context)
            IconItemBinding.inflate(inflater, parent, false)
        } else
            IconItemBinding.bind(convertView)
        // Example: with the placeholder set to a prompt string, the default item shows only that
        // prompt, while an item "Blue" shows the prompt as its label and "Blue" as its value.
        val item = getItem(position)
        // The default option shows the placeholder text as its value and hides the label
        if (item == context.getString(ResourceIds.defaultOption)) {
            binding.label.visibility = View.GONE
            binding.value.text = context.getString(placeholder)
        } else {
            binding.label.visibility = View.VISIBLE
            binding.label.text = context.getString(placeholder)
            binding.value.text = item
        }
        // The icon is hidden whenever iconRes is null, which is its initial value.
        if (iconRes != null) {
            binding.icon.setImageResource(iconRes!!)
            binding.icon.visibility = View.VISIBLE
        } else {
            binding.icon.visibility = View.GONE
        }
        return binding.root
    }
}
