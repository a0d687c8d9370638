package com.seltazo.component.tokenAutoComplete

import android.content.Context
import com.seltazo.App
import com.seltazo.core.models.DeveloperSummary
import app.ids.ResourceIds

/**
 * Chip for a developer, labelled with a string resource.
 */
class DeveloperChip(context: Context, val developer: DeveloperSummary) : Chip(context) {
    override fun name(): String { return developer.name }
    override fun typeLabel(): String { return App.getStringResource(ResourceIds.developerTypeLabel) }
    override fun autoCompleteText(): String {return developer.autoCompleteText}
}
