package com.seltazo.component.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ArrayAdapter
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatSpinner

/**
 * Spinner that lets the user tick several of its string items in a dialog. The spinner shows the
 * ticked items joined by commas; the listener hears every change and the dialog's confirmation.
 */
class MultiSelectionSpinner @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatSpinner(context, attrs) {

    interface SelectionListener {
        fun onSelectionChanged(objects: List<*>?)
        fun onSelectionConfirmed(objects: List<*>?)
    }

    private val items = ArrayList<String>()
    private var selected = BooleanArray(0)
    private var heading = 0
    private var listener: SelectionListener? = null
    private val textAdapter = ArrayAdapter<String>(context, android.R.layout.simple_spinner_item)

    init {
        super.setAdapter(textAdapter)
    }

    fun setHeading(resId: Int) {
        heading = resId
    }

    fun setListener(listener: SelectionListener?) {
        this.listener = listener
    }

    fun clearItems() {
        items.clear()
        selected = BooleanArray(0)
        showSelection()
    }

    fun setItems(strings: List<String>) {
        items.clear()
        items.addAll(strings)
        selected = BooleanArray(items.size)
        showSelection()
    }

    /** Ticks only the item at index. */
    override fun setSelection(index: Int) {
        selected = BooleanArray(items.size)
        if (index in items.indices) selected[index] = true
        showSelection()
    }

    /** Ticks the items whose text is in the given list. */
    fun setSelection(strings: List<*>) {
        selected = BooleanArray(items.size) { strings.contains(items[it]) }
        showSelection()
    }

    val selectedStrings: List<String>
        get() = items.filterIndexed { i, _ -> selected[i] }

    override fun performClick(): Boolean {
        val builder = AlertDialog.Builder(context)
            .setMultiChoiceItems(items.toTypedArray(), selected) { dialog, which, isChecked ->
                selected[which] = isChecked
                // The first item ("Any") excludes the others: ticking either side unticks the other.
                if (isChecked) for (i in items.indices) if ((i == 0) != (which == 0)) {
                    selected[i] = false
                    (dialog as AlertDialog).listView.setItemChecked(i, false)
                }
                showSelection()
                listener?.onSelectionChanged(selectedStrings)
            }
            .setPositiveButton(android.R.string.ok) { _, _ -> listener?.onSelectionConfirmed(selectedStrings) }
        if (heading != 0) builder.setTitle(heading)
        builder.show()
        return true
    }

    private fun showSelection() {
        textAdapter.clear()
        textAdapter.add(selectedStrings.joinToString(", "))
    }
}
