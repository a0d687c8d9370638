/*
 * Holds developer host and environment settings and runs an integrity token flow, exposing every
 * value as an untyped MutableLiveData. checkIntegrity fetches a token from IntegrityTokenProvider
 * and publishes it, or null on failure, in searchHostResult. submitHost refreshes authentication
 * either with the given host string or, when none is given, with a freshly fetched token. In both
 * cases the response lands in integrityResult through an IntegrityCallback, which stamps its
 * endTime. changeEnvironment updates DevTools and toggles whether the other host field is enabled.
 */
package app.viewmodels

import androidx.lifecycle.MutableLiveData
import com.seltazo.core.models.ApplicationExpired
import com.seltazo.core.models.authentication.IntegrityResponse
import com.seltazo.core.models.devtools.DevTools
import com.seltazo.core.utilities.ExpiryChecker
import app.data.AuthManager
import app.data.AuthenticationManager
import app.network.IntegrityTokenProvider
import app.observers.ResourceObserver
import app.prefs.PreferenceSettings
import resources.Resource
import resources.SuccessResource

class IntegrityViewModel : BaseViewModel {
    private val sharedPreferencesManager: PreferenceSettings
    private val authenticationManager: AuthenticationManager
    /**
     * Created directly rather than injected, unlike the preferences and authentication manager
     * passed to the constructor.
     */
    private val devTools = DevTools()

    private val searchEnvironment: MutableLiveData<Any?> = MutableLiveData()
    private val otherHostEnabled: MutableLiveData<Any?> = MutableLiveData()
    private val hostSetting: MutableLiveData<Any?> = MutableLiveData()

    private val environmentLiveData: MutableLiveData<Any?> = MutableLiveData()
    private val hostLiveData: MutableLiveData<Any?> = MutableLiveData()
    private val searchHostResult: MutableLiveData<Any?> = MutableLiveData()
    private val integrityResult: MutableLiveData<Any?> = MutableLiveData()

    constructor() : this(PreferenceSettings(),  AuthManager.instance)

    /**
     * Seeds the search environment from DevTools and pushes signal resources to the environment
     * and host streams once the first load completes.
     */
    override fun onFirstLoadDone() {
        searchEnvironment.value = devTools.getSearchServiceEnvironment()
        environmentLiveData.value = SuccessResource.create()
        hostLiveData.value = SuccessResource.create()
    }

    val savedHost: String
        get() = sharedPreferencesManager.getFcmToken()

    /**
     * Success publishes the token string and failure publishes null into the same stream, so
     * observers must read null as a failed check.
     */
    fun checkIntegrity() {
        IntegrityTokenProvider.instance.fetchToken(
            { result: String -> this.onCheckSuccess(result) },
            { error: Throwable -> this.onCheckFailure(error) })
    }

    private fun onCheckSuccess(it: String) {
        searchHostResult.setValue(it)
    }

    private fun onCheckFailure(it: Throwable) {
        searchHostResult.setValue(null)
    }

    val applicationExpired: ApplicationExpired
        get() = ExpiryChecker.getInstance().getExpiredApplication()

    fun getHostResult(): MutableLiveData<Any?> {
        return searchHostResult
    }

    val integrityResults: MutableLiveData<Any?>
        get() = integrityResult

    fun getHostSetting(): MutableLiveData<Any?> {
        return hostSetting
    }

    fun getOtherHostEnabled(): MutableLiveData<Any?> {
        return otherHostEnabled
    }

    fun getEnvironmentLiveData(): MutableLiveData<Any?> {
        return environmentLiveData
    }

    fun getSearchEnvironmentLiveData(): MutableLiveData<Any?> {
        return searchEnvironment
    }

    fun getHostLiveData(): MutableLiveData<Any?> {
        return hostLiveData
    }

    val currentHost: String
        get() = sharedPreferencesManager.getSearchHost()

    fun setApplicationExpired(expired: ApplicationExpired?) {
        ExpiryChecker.getInstance().setExpiredApplication(expired)
    }

    fun setOtherSearchHost(newValue: CharSequence?) {
        devTools.setOtherSearchHOST(newValue)
    }

    /**
     * Position 3 is the only one that enables the other host field. For example, pos 3 sets
     * otherHostEnabled to true and fills hostSetting from devTools.setOtherSearchHOST(); pos 0
     * sets it to false and leaves hostSetting unchanged.
     */
    fun changeEnvironment(pos: Int) {
        devTools.changeSearchServiceEnvironment(pos)
        val isOtherLive = pos == 3
        otherHostEnabled.setValue(isOtherLive)

        if (isOtherLive) {
            hostSetting.value = devTools.setOtherSearchHOST()
        }
    }

    fun submitHost(host: String?) {
        // Null and empty strings both take the token path; a blank string such as " " is not empty
        // and is sent as the host.
        if (host != null && !host.isEmpty()) {
            authenticationManager.requestRefresh(host)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.mainThread())
                .subscribe(createAndAddObserver { checkCallback() })
        } else {
            // Observers see a success with null data before the token request finishes; the
            // refresh response replaces it later.
            integrityResult.value = Resource.success(null)
            IntegrityTokenProvider.instance.fetchToken(
                { result: String -> this.onIntegrityProvided(result) },
                { error: Throwable -> this.onIntegrityFailed(error) })
        }
    }

    private fun checkCallback(): IntegrityCallback {
        return IntegrityCallback(this.integrityResult)
    }

    private fun onIntegrityFailed(it: Throwable) {
        searchHostResult.value = null
        // A token failure is still reported as a success resource, with the error message carried
        // inside an IntegrityResponse, while the host stream gets null.
        integrityResult.value = Resource.success(IntegrityResponse(errorMessage = it.message))
    }


    private fun onIntegrityProvided(it: String) {
        // The token is published first and then used as the argument to requestRefresh.
        searchHostResult.value = it

        authenticationManager.requestRefresh(it)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.mainThread())
            .subscribe(createAndAddObserver { integrityCallback })
    }


    /**
     * Builds a new callback on every read, each bound to integrityResult; checkCallback does the
     * same.
     */
    private val integrityCallback: IntegrityCallback
        get() = IntegrityCallback(this.integrityResult)

    constructor(
        sharedPreferencesManager: PreferenceSettings,
        authenticationManager: AuthenticationManager
    ) {
        this.sharedPreferencesManager = sharedPreferencesManager
        this.authenticationManager = authenticationManager
    }

    /**
     * A nested class, not an inner one, so it holds only the LiveData it was given and no
     * reference to the view model.
     */
    private class IntegrityCallback(liveData: MutableLiveData<Any?>) : ResourceObserver(liveData) {
        override fun onResultReceived() {
            // Stamps the response with the wall-clock time at receipt; a null result is left
            // untouched.
            if (result != null) (result as IntegrityResponse).endTime = System.currentTimeMillis()
        }
    }
}
