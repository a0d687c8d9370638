/*
 * Lets the user name a search before saving it. The constructor inflates the layout into this view
 * and stores the binding, then fills it from the given criteria. searchTitle later reads back the
 * typed name. The short constructor passes null attributes and style 0.
 */
package com.seltazo.view.impl

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.seltazo.core.models.SearchCriteria
import databinding.SaveSearchViewBinding

@SuppressLint("NonConstantResourceId")
class SaveSearchView : LifecycleAwareLinearLayout<SaveSearchViewBinding> {

    val searchTitle: String
        get() = binding!!.searchNameInput.text.toString()

    constructor(context: Context, searchCriteria: SearchCriteria) : this(
        context,
        null,
        0,
        searchCriteria
    )

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyle: Int,
        searchCriteria: SearchCriteria
    ) :
            super(context, attrs, defStyle) {
        val root: LinearLayout =
            SaveSearchViewBinding.inflate(LayoutInflater.from(context), this, true).also {
                binding = it
            }.root

        bindCriteria(root, searchCriteria)
    }

    private fun bindCriteria(view: View, criteria: SearchCriteria) {
        // Without a search polygon the field is disabled, so the prefilled description becomes the
        // title unchanged.
        if (!criteria.hasSearchPolygon()) {
            binding!!.searchNameInput.isEnabled = false
        }
        binding!!.searchNameInput.setText(criteria.descriptionString)
        binding!!.criteriaLayout.criteriaView.setSearchCriteria(criteria, true)
    }
}
