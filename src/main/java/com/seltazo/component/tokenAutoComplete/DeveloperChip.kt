/*
 * Shows a DeveloperSummary as a Chip: the developer's name as title, its autoCompleteText as text,
 * and a fixed developer-type label from App.getStringRes as subtitle.
 */
package com.seltazo.component.tokenAutoComplete

import android.content.Context
import com.seltazo.App
import com.seltazo.core.models.DeveloperSummary
import app.ids.ResourceIds

class DeveloperChip(context: Context, val developer: DeveloperSummary) : Chip(context) {
    override val title: String? get() { return developer.name }
    override val subtitle: String get() { return App.getStringRes(ResourceIds.developerTypeLabel) }
    override val text: String? get() {return developer.autoCompleteText}
}
