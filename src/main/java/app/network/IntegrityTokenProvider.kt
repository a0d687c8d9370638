/*
 * Obtains Play Integrity standard tokens through one shared instance. A provider is prepared and
 * kept in tokenClient, and each token request reuses it with a fresh random request hash.
 * fetchToken starts at attempt 0. When no provider exists yet, or a request fails with
 * INTEGRITY_TOKEN_PROVIDER_INVALID, detach prepares a new provider and attach runs again with the
 * attempt raised by one. Once the attempt passes 1, errors go straight to onError. requestToken
 * lets a caller prepare the provider up front, so the first token request skips that step.
 */
package app.network

import app.logging.AppLogger
import com.google.android.play.core.integrity.IntegrityManagerFactory
import com.google.android.play.core.integrity.StandardIntegrityManager.PrepareIntegrityTokenRequest
import com.google.android.play.core.integrity.StandardIntegrityManager.StandardIntegrityTokenProvider
import com.google.android.play.core.integrity.StandardIntegrityManager.StandardIntegrityTokenRequest
import com.seltazo.App
import java.security.MessageDigest
import java.security.SecureRandom

class IntegrityTokenProvider : ListenerRegistry {

    /**
     * Shared by every request through the singleton. Only detach sets it, after a successful
     * prepare, and attach reads it.
     */
    private var tokenClient: StandardIntegrityTokenProvider? = null

    override fun attach(
        onSuccess: (String) -> Unit,
        onError: (Throwable) -> Unit,
        attempt: Int
    ) {
        // With no provider yet and an attempt of 0 or 1, a provider is prepared first and the
        // whole request repeats with attempt + 1.
        if (tokenClient == null && attempt <= 1) {
            detach({
                attach(onSuccess, onError, attempt + 1)
            }, { error ->
                onError.invoke(error)
            })
        } else {
            // Each request carries a new 64-character hex hash from createNonce.
            val tokenRequest = StandardIntegrityTokenRequest.builder().setRequestHash(createNonce()).build()
            tokenClient!!.request(tokenRequest).addOnSuccessListener { response ->
                response?.let {
                    onSuccess.invoke(it.token())
                } ?: run {
                    onError.invoke(Exception("Integrity token response is null"))
                }
            }.addOnFailureListener { exception ->
                if (exception.message?.contains("INTEGRITY_TOKEN_PROVIDER_INVALID") == true && attempt <= 1) {
                    // A fresh provider is prepared and the request is made again with attempt + 1,
                    // so the caller gets onSuccess or onError.
                    detach({
                        attach(onSuccess, onError, attempt + 1)
                    }, onError)
                } else {
                    onError.invoke(exception)
                }
            }
        }
    }

    override fun detach(
        onSuccess: (StandardIntegrityTokenProvider) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        IntegrityManagerFactory.createStandard(App.getInstance())
            .prepareIntegrityToken(PrepareIntegrityTokenRequest.builder()
                .setCloudProjectNumber(189784765552L)
                    .build()
            )
            .addOnSuccessListener { response ->
                tokenClient = response
                // tokenClient is assigned before onSuccess runs, so the attach that onSuccess
                // triggers finds a provider and takes the request branch.
                onSuccess.invoke(response)
            }
            .addOnFailureListener { exception ->
                AppLogger.instance.logError(className, exception)
                onError.invoke(exception)
            }
    }

    /**
     * A token request with no earlier attempt, as ListenerRegistryDefaults fills in the attempt.
     */
    fun fetchToken(onSuccess: (String) -> Unit, onError: (Throwable) -> Unit) = attach(onSuccess, onError, 0)

    /**
     * Prepares the token provider ahead of the first request.
     */
    fun requestToken(onSuccess: (StandardIntegrityTokenProvider) -> Unit, onError: (Throwable) -> Unit) = detach(onSuccess, onError)

    companion object {
        private val className = IntegrityTokenProvider::class.java.name
        private val lazyInstance: Lazy<IntegrityTokenProvider> = lazy(::IntegrityTokenProvider)
        // Both lazy and the synchronized getter guard creation, so all callers share one instance
        // and its tokenClient.
        @get:Synchronized
        val instance: IntegrityTokenProvider
            get() = lazyInstance.value
    }

    /**
     * Hashes 32 random alphanumeric characters with SHA-256 and hex-encodes the 32 digest bytes as
     * two lowercase digits each, giving 64 characters. %02x on a Byte formats negatives as
     * unsigned, so -1 becomes ff.
     */
    private fun createNonce(): String {
        val nonce = randomAlphanumeric()
        val bytes = MessageDigest.getInstance("SHA-256").digest(nonce.toByteArray())
        return bytes.joinToString("") { "%02x".format(it) }
    }

    private fun randomAlphanumeric(length: Int = 32): String {
        val rnd = SecureRandom()
        // 62 characters in all, so each pick is an index from 0 to 61 drawn from SecureRandom.
        val allowedChars = ('A'..'Z') + ('a'..'z') + ('0'..'9')
        return (1..length).map {
            allowedChars[rnd.nextInt(allowedChars.size)]
        }.joinToString("")
    }
}
