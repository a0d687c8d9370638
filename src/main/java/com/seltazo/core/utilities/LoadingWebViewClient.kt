package com.seltazo.core.utilities

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import resources.R

/**
 * Handles what happens when an external link is clicked
 */
abstract class LoadingWebViewClient(mContext: Context) : WebViewClient() {

    private var progressDialog: ProgressDialog? = null
    private val appContext: Context = mContext

    init {
        // This first dialog is never shown here. It only keeps the field non-null until the first
        // page starts.
        progressDialog = ProgressDialog(mContext)
        progressDialog?.setCanceledOnTouchOutside(false)
    }

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        progressDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
    }

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        // Each page start dismisses any dialog still showing, then shows a new dialog and replaces
        // this field, so onPageFinished only ever dismisses the dialog shown last.
        progressDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
        progressDialog = ProgressDialog.show(appContext, null, appContext.getString(R.string.loadingText))
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val url = request.url.toString()

        // A link to the root of the short-link domain is handed to the tracker instead of being opened
        if (url == "https://" + appContext.getString(R.string.bitly_Domain) + "/") {
            NavigatorProvider.getNavigator().handleRedirect(appContext)
            return true
        } else {

            // A URL containing the local email string opens as SENDTO and anything else as VIEW.
            // Both branches return true, so the WebView never loads the link itself.
            val linkType = if (url.contains(appContext.getString(R.string.baseLocalEmail))) {
                Intent.ACTION_SENDTO
            } else {
                Intent.ACTION_VIEW
            }

            val emailIntent = Intent(linkType, request.url)
            appContext.startActivity(emailIntent)
            return true
        }
    }
}
