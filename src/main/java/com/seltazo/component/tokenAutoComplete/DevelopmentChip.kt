package com.seltazo.component.tokenAutoComplete

import android.content.Context
import com.seltazo.App
import com.seltazo.core.models.DevelopmentSummary
import app.ids.ResourceIds

/**
 * Chip for a development, labelled with a string resource.
 */
class DevelopmentChip(context: Context, val development: DevelopmentSummary) :
    Chip(context) {
    override fun name(): String { return development.name }
    override fun typeLabel(): String { return App.getStringResource(ResourceIds.developmentTypeLabel) }
    override fun autoCompleteText(): String { return development.autoCompleteText }
}
