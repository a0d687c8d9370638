package com.seltazo.view.impl

/**
 * The view-binding fragment base its subclasses extend under this name: ViewBindingFragment.
 */
typealias BaseBindingFragment<VB> = ViewBindingFragment<VB>
