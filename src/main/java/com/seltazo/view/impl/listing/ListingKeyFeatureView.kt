/*
 * Shows one key feature of a listing as an icon, a title and an optional value. setFeature loads
 * the icon from the server image base plus imagePath, then either shows the value with a colon
 * after the title or hides the value view.
 */
package com.seltazo.view.impl.listing

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import com.seltazo.view.impl.LifecycleAwareLinearLayout
import config.ServerConfig
import databinding.ListingKeyFeatureViewBinding

@SuppressLint("NonConstantResourceId")
class ListingKeyFeatureView(context: Context) : LifecycleAwareLinearLayout<ListingKeyFeatureViewBinding>(context) {

    init {
        val inflater = LayoutInflater.from(context)
        binding = ListingKeyFeatureViewBinding.inflate(inflater, this, true)
    }

    fun setFeature(imagePath: String, title: String?, value: String?, showValue: Boolean) {
        binding!!.featureIcon.loadImage(ServerConfig().imageBaseUrl() + imagePath)
        binding!!.featureTitle.text = title
        if (showValue) {
            // A null title still gains the colon, giving just ":".
            binding!!.featureTitle.text = binding!!.featureTitle.text.toString() + ":"
            binding!!.featureValue.text = value
            binding!!.featureValue.visibility = VISIBLE
        } else {
            binding!!.featureValue.visibility = GONE
        }
    }
}
