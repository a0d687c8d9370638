/*
 * Base for holders built from a ViewBinding, whose root becomes the item view; subclasses reach
 * the binding through getBinding and cast it to their own type.
 */
package com.seltazo.core.adapters.viewHolders

import androidx.lifecycle.LifecycleObserver
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class ViewBindingViewHolder(private val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root), LifecycleObserver {
    protected fun getBinding() = binding

    /** The binding as the subclass's own binding type. */
    @Suppress("UNCHECKED_CAST")
    protected fun <T : ViewBinding> binding(): T = binding as T
}
