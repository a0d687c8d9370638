package com.seltazo.core.adapters.viewHolders

import androidx.lifecycle.LifecycleObserver
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * Base class for a recycler view view holder backed by a view binding
 */
abstract class BaseRecyclerViewViewHolder<VB : ViewBinding>(protected val binding: VB) : RecyclerView.ViewHolder(binding.root), LifecycleObserver
