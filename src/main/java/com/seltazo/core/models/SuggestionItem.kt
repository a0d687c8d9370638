/*
 * Wraps a SearchArea as a row in a suggestion list. It binds the area name, parent name and
 * compact property count into an inflated or recycled view. The count text is built once, at
 * construction. getView fills the row on every call and, for checkable items, calls setSelected to
 * show the checkbox. setSelected reads the areaName field that getView sets, so getView must run
 * on that view first.
 */
package com.seltazo.core.models

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.RelativeLayout
import android.widget.TextView

import com.seltazo.core.R
import com.seltazo.core.utilities.NumberFormatUtils

class SuggestionItem @JvmOverloads constructor(val searchArea: SearchArea, val isCheckable: Boolean = false) {
    val propertyCount: Int = searchArea.propertyCount
    private val detailText: String
    private var areaName: TextView? = null

    init {
        detailText = "(" + NumberFormatUtils.formatCompact(propertyCount) + ")"
    }

    fun getView(inflater: LayoutInflater, convertView: View?): View {
        return getView(inflater, convertView, false)
    }

    fun getView(inflater: LayoutInflater, _convertView: View?, isChecked: Boolean): View {
        var convertView = _convertView
        // recycle
        if (convertView === null) {
            // A new row is inflated only when there is no recycled view to reuse.
            convertView = inflater.inflate(R.layout.suggestion_item, null);
        }
        areaName = convertView!!.findViewById(R.id.area_name)
        if (areaName != null) {
            areaName!!.text = getName()
        }
        val secondName = convertView.findViewById<TextView>(R.id.parent_name)
        // For area type 5, the parent line is left blank and getName omits the trailing comma.
        if (searchArea.areaType != 5) {
            secondName.text = getSecondName()
        } else {
            secondName.text = ""
        }
        val details = convertView.findViewById<View>(R.id.detail_text) as TextView
        details.text = detailText
        if (isCheckable) {
            // The checkbox is shown only for checkable items. Non-checkable items hide it.
            setSelected(convertView, isChecked)
        } else {
            // Unticking and hiding the checkbox keeps a row recycled from a checkable item from
            // showing a stale tick.
            val checkBox = convertView.findViewById<CheckBox>(R.id.checkbox)
            checkBox.isChecked = false
            checkBox.visibility = View.GONE
        }
        return convertView;
    }

    private fun getName(): String? {
        var name: String? = searchArea.areaName;
        // When a parent name will be shown, ", " is appended, so "Foo" becomes "Foo, ".
        if (!TextUtils.isEmpty(searchArea.parentName)
                && searchArea.areaType != 5) {
            name = name + ", ";
        }
        // A 40-character name becomes its first 35 characters plus "...", 38 characters in total.
        if (name != null && name.length > 35) {
            name = name.substring(0, 35) + "...";
        }
        return name;
    }

    private fun getSecondName(): String? {
        return searchArea.parentName
    }

    fun getIsCheckabled(): Boolean {
        return isCheckable
    }

    fun getViewType(): Int {
        return 1
    }

    fun setSelected(view: View, selected: Boolean) {
        val checkBox = view.findViewById<CheckBox>(R.id.checkbox)
        checkBox.visibility = View.VISIBLE
        var params = areaName?.layoutParams as RelativeLayout.LayoutParams
        // The area name's margins are zeroed whenever the checkbox is shown.
        params.setMargins(0, 0, 0, 0)
        areaName?.layoutParams = params
        checkBox.isChecked = selected
    }
}
