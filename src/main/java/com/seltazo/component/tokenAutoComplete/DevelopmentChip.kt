/*
 * Shows a DevelopmentSummary as a Chip, with the development's name as title, its autoCompleteText
 * as text and a fixed development-type label from App.getStringRes as subtitle.
 */
package com.seltazo.component.tokenAutoComplete

import android.content.Context
import com.seltazo.App
import com.seltazo.core.models.DevelopmentSummary
import app.ids.ResourceIds

class DevelopmentChip(context: Context, val development: DevelopmentSummary) :
    Chip(context) {
    override val title: String? get() { return development.name }
    override val subtitle: String get() { return App.getStringRes(ResourceIds.developmentTypeLabel) }
    override val text: String? get() { return development.autoCompleteText }
}
