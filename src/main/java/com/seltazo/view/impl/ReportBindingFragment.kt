/*
 * Hosts a frame container whose content root is a ProgressView and puts it into its loading state
 * as soon as the view is created.
 */
package com.seltazo.view.impl

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.FrameContainerBinding
import com.seltazo.core.adapters.viewHolders.ProgressView

@SuppressLint("NonConstantResourceId")
class ReportBindingFragment : ViewBindingFragment<FrameContainerBinding>() {
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FrameContainerBinding {
        return FrameContainerBinding.inflate(inflater, container, false)
    }

    /**
     * The cast assumes contentBinding's root is a ProgressView and throws if it is any other view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val baseView = super.onCreateView(inflater, container, savedInstanceState)
        (binding.contentBinding.root as ProgressView).showLoading()
        return baseView
    }
}
