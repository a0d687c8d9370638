/*
 * Reads the app's version name and code once, parses them into VersionDetails and caches the
 * result in the instance. getVersionString formats the four version parts through a string
 * resource. Any failure caches all-zero details and logs the error, so later calls do not retry.
 */
package app.data

import android.content.Context
import android.content.pm.PackageInfo
import androidx.core.content.pm.PackageInfoCompat
import app.logging.AppLogger
import com.seltazo.App
import com.seltazo.core.models.VersionDetails
import app.ids.ResourceIds

open class VersionInfo {
    private var versionDetails: VersionDetails? = null

    /**
     * Arguments are passed in the order major, minor, build, revision.
     */
    fun getVersionString(context: Context): String = getVersionDetails(context).run {
        String.format(App.getString(ResourceIds.version_format),
            major,
            minor,
            build,
            revision
        )
    }

    fun getVersionDetails(context: Context): VersionDetails {
        if (versionDetails == null) {
            try {
                packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
                // A missing versionName parses as all zeros.
                val string = packageInfo?.versionName ?: "0.0.0.0"
                // Drops a single leading non-digit or dot before splitting into the four parts
                val strVersions = string.replace("^[\\D.]".toRegex(), "").split(".").toTypedArray()
                // The long version code is cut to an Int.
                versionDetails = VersionDetails(
                    strVersions[0].toInt(),
                    strVersions[1].toInt(),
                    strVersions[2].toInt(),
                    strVersions[3].toInt(),
                    PackageInfoCompat.getLongVersionCode(packageInfo!!).toInt()
                )
            } catch (e: Throwable) {
                // Caching the fallback means a failed parse is never retried on this instance.
                versionDetails = VersionDetails(0, 0, 0, 0, 0)
                AppLogger.getInstance().logExceptionWithTag(e, tag, context)
            }
        }
        return versionDetails!!
    }

    companion object Companion {
        /**
         * This is kept in the companion, so it is shared by every instance and rewritten by each
         * parse.
         */
        private var packageInfo: PackageInfo? = null
        private val tag = VersionInfo::class.java.simpleName
        private var expiryBundleKey = "key.ExpiryBundle.V2"
        private val lazyInstance = lazy { createInstance() }

        @Synchronized
        fun getInstance(): VersionInfo = lazyInstance.value
        private fun createInstance(): VersionInfo = VersionInfo()
    }
}
