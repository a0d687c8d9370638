/*
 * Flags a required upgrade as recoverable and delegates the prompt to the navigator returned by
 * NavigatorProvider.
 */
package com.seltazo.core.exceptions

import android.content.Context

import com.seltazo.core.utilities.NavigatorProvider

class ServiceUpgradeRequiredException(ex: Exception?) : ServiceException(ex)
{

    override fun isRecoverable(): Boolean
    {
        return true
    }

    override fun showError(context: Context)
    {
        NavigatorProvider.getNavigator().showUpgradeRequired(context)
    }
}
