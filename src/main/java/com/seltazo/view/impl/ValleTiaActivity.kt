/*
 * Shows one of four calculator fragments chosen by a spinner, with a medium-rectangle ad under
 * them. Spinner positions 0 to 3 map to fragments that showCalculator places in
 * calculator_container. The launch extra picks the first calculator, and saved state restores the
 * spinner after recreation. The view model steers the screen through five LiveData streams: four
 * force a spinner position, which the item-selected listener turns into a fragment swap, and one
 * scrolls to the bottom. The ad view is rebuilt in every onStart and destroyed in onStop, while
 * impressionLogged is saved and restored so the manual impression is recorded only on the first
 * successful load.
 */
package com.seltazo.view.impl

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.AdapterView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import app.analytics.Screen
import valletia.BondAffordabilityFragment
import valletia.ValleTiaFragment
import valletia.ValleTiaFragment2
import valletia.ValleTiaFragment3
import ralrinia.ValleTiaViewModel
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.seltazo.core.models.listing.ListingValleTiaModel
import com.seltazo.core.utilities.KeyboardUtils
import app.config.RemoteConfigProvider
import viewmodel.ViewModelProviderFactory
import javax.inject.Inject
import layouts.AbstractContactButtonsView
import res.R
import resources.SuccessResource
import com.seltazo.view.impl.TransferDutyDialog

@SuppressLint("NonConstantResourceId")
open class ValleTiaActivity : BaseViewModelActivity<AbstractContactButtonsView, ValleTiaViewModel>(),
		View.OnTouchListener, AdapterView.OnItemSelectedListener, TransferDutyDialog.Listener {

	@Inject
	lateinit var viewModelProviderFactory: ViewModelProviderFactory
	/**
	 * True once a manual ad impression has been recorded; it is persisted so that recreation does
	 * not record it again.
	 */
	private var impressionLogged = false

	override fun inflateBinding(inflater: LayoutInflater): AbstractContactButtonsView {
		return AbstractContactButtonsView.inflate(inflater)
	}

	override fun createViewModel(): ValleTiaViewModel {
		return ViewModelProvider(this, viewModelProviderFactory)[ValleTiaViewModel::class.java]
	}

	/**
	 * Names this screen for analytics as the "ValleTia" screen in the "calculators_bond" group.
	 */
	override val screen: Screen
		get() = Screen("ValleTia", "calculators_bond")

	protected override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setSupportActionBar(findViewById<Toolbar>(R.id.f_stub))
		if (supportActionBar != null) {
			val actionBar = supportActionBar
			actionBar?.setDisplayShowTitleEnabled(false)
		}
		// Touching the drawer view dismisses the soft keyboard through onTouch.
		findViewById<View>(R.id.f_drawer).setOnTouchListener(this)
		// Runs only on first creation; after recreation the fragment manager restores the fragment
		// and onRestoreInstanceState restores the spinner.
		if (savedInstanceState == null) {
			if (intent.hasExtra(KEY_CALCULATOR_TYPE)) {
				val calculatorType =
						intent.getIntExtra(KEY_CALCULATOR_TYPE, 0)
				// Spinner and fragment are set together, so an extra of 1 selects item 1 and shows
				// BondAffordabilityFragment with the affordability view visible.
				binding.calculatorSpinner.setSelection(calculatorType)
				showCalculator(calculatorType)
			} else {
				showCalculator(0)
			}
		}
	}

	override fun onItemSelected(
			parent: AdapterView<*>?,
			view: View?,
			position: Int,
			id: Long
	) {
		// The spinner position is used directly as the calculator type.
		showCalculator(position)
	}

	override fun onNothingSelected(parent: AdapterView<*>?) {
		// do nothing
	}

	override fun onRestoreInstanceState(savedInstanceState: Bundle) {
		super.onRestoreInstanceState(savedInstanceState)
		impressionLogged = savedInstanceState.getBoolean("IMPRESSION_LOGGED")
		binding.calculatorSpinner.setSelection(savedInstanceState.getInt("Selected_calculator"))
	}

	override fun onResume() {
		super.onResume()
		// Attached here and cleared in onStop, so selections made while the activity is stopped do
		// not swap fragments.
		binding.calculatorSpinner.onItemSelectedListener = this
	}

	override fun onSaveInstanceState(outState: Bundle) {
		// Both values are written before super so they are stored with the rest of the saved
		// state.
		outState.putBoolean("IMPRESSION_LOGGED", impressionLogged)
		outState.putInt("Selected_calculator", binding.calculatorSpinner.selectedItemPosition)
		super.onSaveInstanceState(outState)
	}

	override fun onStart() {
		super.onStart()
		// Removes any ad view left by an earlier onStart before a new one is added.
		binding.adContainer.removeAllViews()
		val adView = AdManagerAdView(this)
		adView.setAdSizes(AdSize.MEDIUM_RECTANGLE)

		val slotId = RemoteConfigProvider.factory.obtain().valleTiaAdSlotId
		adView.setAdUnitId(slotId)
		adView.setTag("ValleTiaActivity.publisherAdView")
		// With manual impressions on, nothing is counted until recordManualImpression is called in
		// onAdLoaded.
		adView.setManualImpressionsEnabled(true)
		binding.adContainer.addView(adView)
		adView.setAdListener(object : AdListener() {
			override fun onAdLoaded() {
				// Every load shows the container, but only the first one records an impression.
				if (!impressionLogged) {
					adView.recordManualImpression()
					impressionLogged = true
				}
				binding.adContainer.visibility = View.VISIBLE
			}

			override fun onAdFailedToLoad(error: LoadAdError) {
				// Error codes 0 to 3 get readable messages; any other code logs an empty message.
				val errorMessage = when (error.code) {
					0 -> "Internal error loading ad"
					1 -> "Invalid ad request"
					2 -> "Network error"
					3 -> "No Stock for that slot."
					else -> ""
				}
				Log.e("W/Ads", "Failed to load ad " + errorMessage + " - slot - " + slotId)
				binding.adContainer.visibility = View.GONE
			}
		})
		val adRequestBuilder = AdManagerAdRequest.Builder()
		val adRequest = adRequestBuilder.build()
		// When ads are disabled the request is built but never sent, so neither listener callback
		// runs and the container visibility is left as it was.
		if (!RemoteConfigProvider.factory.obtain().isAdsDisabled) {
			adView.loadAd(adRequest)
		}
	}

	override fun onStop() {
		super.onStop()
		binding.calculatorSpinner.onItemSelectedListener = null
		val publisherAdView =
				binding.adContainer.findViewWithTag<AdManagerAdView>("ValleTiaActivity.publisherAdView")
		// Destroys the ad view added in onStart; the next onStart builds a fresh one.
		publisherAdView.destroy()
	}

	override fun onTouch(
			v: View,
			event: MotionEvent
	): Boolean {
		// this is used to dismiss the keyboard
		KeyboardUtils.dismissKeyboard()
		// Returning false leaves the touch unconsumed, so the view still gets its normal touch
		// handling.
		return false
	}

	private fun scrollToBottom() {
		// Posting delays the scroll until queued layout work has run, so the scroll reaches
		// content that was just added.
		binding.scrollView.post(Runnable { fullScrollDown() })
	}

	private fun fullScrollDown() {
		binding.scrollView.fullScroll(View.FOCUS_DOWN)
	}

	/**
	 * Maps a type to a fragment: 0 to ValleTiaFragment2, 1 to BondAffordabilityFragment, 2 to
	 * ValleTiaFragment, 3 to ValleTiaFragment3; for any other value the affordability view is
	 * hidden and the current fragment stays.
	 */
	private fun showCalculator(type: Int) {
		if (isFinishing || isActivityUnusable) {
			return
		}
		// Hidden first so that only type 1 shows the affordability view.
		binding.affordabilityView.visibility = View.GONE
		if (type == 0) {
			supportFragmentManager.beginTransaction()
					.replace(R.id.calculator_container, ValleTiaFragment2())
					.commit()
		} else if (type == 1) {
			binding.affordabilityView.visibility = View.VISIBLE
			supportFragmentManager.beginTransaction()
					.replace(R.id.calculator_container, BondAffordabilityFragment())
					.commit()
		} else if (type == 2) {
			supportFragmentManager.beginTransaction()
					.replace(R.id.calculator_container, ValleTiaFragment())
					.commit()
		} else if (type == 3) {
			supportFragmentManager.beginTransaction()
					.replace(R.id.calculator_container, ValleTiaFragment3())
					.commit()
		}
	}

	override fun initViews() {
		// Each placeholder stream moves the spinner to a fixed position, and the listener then
		// shows the matching calculator.
		viewModel.interestRatePlaceholder.observe(this) { resource -> observeSelectionZero(resource as SuccessResource) }
		viewModel.affordabilityResultPlaceholder.observe(this) { resource -> observeSelectionOne(resource as SuccessResource) }
		viewModel.incomeResultPlaceholder.observe(this) { resource -> observeSelectionTwo(resource as SuccessResource) }
		viewModel.obdaTiaResultPlaceholder.observe(this) { resource -> observeSelectionThree(resource as SuccessResource) }
		viewModel.bondResultPlaceholder.observe(this) { resource -> observeScrollToBottom(resource as SuccessResource) }
	}

	private fun observeSelectionZero(resource: SuccessResource) {
		handleResource(resource) { success -> selectSpinnerZero(success as Boolean) }
	}

	private fun selectSpinnerZero(success: Boolean) {
		// The emitted value is ignored; only the arrival of the event matters.
		binding.calculatorSpinner.setSelection(0)
	}

	private fun observeSelectionOne(resource: SuccessResource) {
		handleResource(resource) { success -> selectSpinnerOne(success as Boolean) }
	}

	private fun selectSpinnerOne(success: Boolean) {
		binding.calculatorSpinner.setSelection(1)
	}

	private fun observeSelectionTwo(resource: SuccessResource) {
		handleResource(resource) { success -> selectSpinnerTwo(success as Boolean) }
	}

	private fun selectSpinnerTwo(success: Boolean) {
		binding.calculatorSpinner.setSelection(2)
	}

	private fun observeSelectionThree(resource: SuccessResource) {
		handleResource(resource) { success -> selectSpinnerThree(success as Boolean) }
	}

	private fun selectSpinnerThree(success: Boolean) {
		binding.calculatorSpinner.setSelection(3)
	}

	private fun observeScrollToBottom(resource: SuccessResource) {
		handleResource(resource) { success -> scrollToBottomOnEvent(success as Boolean) }
	}

	private fun scrollToBottomOnEvent(success: Boolean) {
		scrollToBottom()
	}

	override fun onTransferDutyExcludedChanged(transferDutyExcluded: Boolean, calculatorType: Int) {
		// Passes the dialog's transfer-duty choice, together with the calculator it belongs to, to
		// the view model.
		viewModel.applyTransferDutyChange(transferDutyExcluded, calculatorType)
	}

	companion object Launcher {
		private const val KEY_PURCHASE_AMOUNT = "ValleTiaActivity.purchaseAmount"
		private const val KEY_CALCULATOR_TYPE = "ValleTiaActivity.calculatorType"
		private const val KEY_LISTING_BOND_CALCULATOR_MODEL =
				"ValleTiaActivity.ListingValleTiaModel"
		private const val KEY_EXCLUDE_TRANSFER_DUTY =
				"ValleTiaActivity.excludeTransferDuty"

		fun start(
				context: Context,
				purchaseAmount: Long?,
				calculatorType: Int?,
				model: ListingValleTiaModel?,
				isExcludeTransferDuty: Boolean
		) {
			// Only non-null arguments are added as extras, while the exclude-transfer-duty flag is
			// always added; a missing calculator type makes onCreate show calculator 0.
			val starter = Intent(context, ValleTiaActivity::class.java)
			if (purchaseAmount != null) {
				starter.putExtra(KEY_PURCHASE_AMOUNT, purchaseAmount)
			}
			if (calculatorType != null) {
				starter.putExtra(KEY_CALCULATOR_TYPE, calculatorType)
			}
			if (model != null) {
				starter.putExtra(KEY_LISTING_BOND_CALCULATOR_MODEL, model)
			}
			starter.putExtra(KEY_EXCLUDE_TRANSFER_DUTY, isExcludeTransferDuty)
			context.startActivity(starter)
		}
	}
}
