/*
 * Shows one contact person of a listing: the name, the photo frame, the email button, and the
 * number and WhatsApp controls that the BaseContactPersonView parent reaches through the
 * overridden view properties. bind stores the listener, the person and the viewed flag, then runs
 * updateContactButtons. That method hides the name and photo for a private person, shows the email
 * button only when an address exists, and hands the rest to the parent. The photo itself loads
 * only when showPhoto is called. Click listeners are added on attach and removed in doCleanup.
 */
package com.seltazo.view.impl.result

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.seltazo.core.models.ContactPerson
import hc.ViewHelper
import com.seltazo.view.impl.result.ListingContactBarListener
import databinding.ListingContactPersonViewBinding

@SuppressLint("NonConstantResourceId")
class ListingContactPersonView(context: Context) :
    BaseContactPersonView<ListingContactPersonViewBinding>(context) {

    init {
        binding = ListingContactPersonViewBinding.inflate(LayoutInflater.from(context), this, true)
        ViewHelper.register(context, this)
    }

    override val mContactNumbers: LinearLayout
        get() = binding.b

    override val mName: TextView
        get() = binding.e

    override val whatsAppButtonLayout: LinearLayout
        get() = binding.j

    override val mViewContactNumberButtonLayout: LinearLayout
        get() = binding.h

    override val mWhatsAppButton: Button
        get() = binding.i

    override fun updateContactButtons() {
        // Before bind supplies a person, nothing is changed, and the parent's update is skipped as
        // well.
        val p = mModel ?: return
        if (p.isPrivate) {
            mName.visibility = GONE
            binding.d.visibility = GONE
        } else {
            mName.visibility = VISIBLE
            mName.text = p.name
            // A public person with an image leaves the photo frame as it was; showPhoto makes it
            // visible later.
            if (!p.hasImageUrl()) {
                binding.d.visibility = GONE
            }
        }
        binding.f.visibility = if (!p.hasEmailAddress()) GONE else VISIBLE
        super.updateContactButtons()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        binding.i.setOnClickListener {
            openWhatsappLink()
        }
        binding.g.setOnClickListener { onViewContactClicked() }
        binding.f.setOnClickListener { notifyEmailClicked() }
    }

    private fun notifyEmailClicked() {
        // Both the model and its email address must be non-null here. The email button is only
        // visible when hasEmailAddress is true.
        mListener?.onEmailClicked(mModel?.emailAddress!!, mModel!!.isPrivate)
    }

    override fun doCleanup() {
        binding.i.setOnClickListener(null)
        binding.g.setOnClickListener(null)
        binding.f.setOnClickListener(null)
        super.doCleanup()
    }

    val isHasPhoto: Boolean
        get() = binding.c.isImageLoaded()

    fun showPhoto() {
        // bind must have set a non-null person before this is called.
        val p = mModel!!
        if (p.hasImageUrl()) {
            binding.d.visibility = View.VISIBLE
            binding.c.visibility =
                View.VISIBLE
            binding.c.loadImage(p.upperCropPhotoUrl)
        } else {
            binding.d.visibility = GONE
            binding.c.visibility =
                GONE
        }
    }

    fun bind(listener: ListingContactBarListener?, person: ContactPerson?, contactViewed: Boolean) {
        this.mListener = listener
        mModel = person
        this.mContactViewed = contactViewed
        // The fields are set first because updateContactButtons and the parent read mModel,
        // mListener and mContactViewed.
        updateContactButtons()
    }
}
