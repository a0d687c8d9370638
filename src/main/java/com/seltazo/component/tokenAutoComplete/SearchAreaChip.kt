/*
 * Wraps a SearchAreaItem as a Chip, taking title, subtitle and text from the item and setting
 * titleView's text once at construction. Chips whose item carries a SearchArea compare and hash by
 * that area, which matters when TokenAutoCompleteView removes a chip from its list.
 */
package com.seltazo.component.tokenAutoComplete

import app.adapters.SearchAreaItem
import android.content.Context
import com.seltazo.core.models.SearchArea

class SearchAreaChip(context: Context, private val item: SearchAreaItem) : Chip(context) {

    init {
        titleView.text = item.areaName()
    }

    override val title: String? get() { return item.areaName() }

    override val subtitle: String get() { return item.typeLabel() }

    override val text: String? get() { return item.displayName() }

    fun getSearchArea(): SearchArea? = item.searchArea

    /**
     * With no SearchArea, the Chip's own equality and hash apply, so equals and hashCode stay
     * consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (getSearchArea() != null) {
            if (other == null) return false
            if (other === this) return true
            if (other !is SearchAreaChip) return false
            return this.getSearchArea() == other.getSearchArea()
        }
        return super.equals(other)
    }

    override fun hashCode(): Int {
        return getSearchArea()?.hashCode() ?: super.hashCode()
    }
}
