/*
 * Wraps Google Sign-In for an activity. init builds a client that asks for email and profile, and
 * also for an ID token when a client id is configured. startSignIn launches the client's intent
 * under REQUEST_CODE, and handleActivityResult turns the returned intent into a SignInAccount or
 * an error message for the listener. setListener must be called before the result arrives, because
 * every notify call does nothing while listener is null.
 */
package app.signin

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import app.R
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions

class GoogleSignInHelper(context: FragmentActivity) {

    interface SignInListener {
        fun onFinished()
        fun onSignedIn(account: SignInAccount)
        fun onSignInError(message: String)
    }

    companion object {
        private const val REQUEST_CODE = 123

        /**
         * Lets a host's onActivityResult tell sign-in results apart before forwarding them.
         */
        fun isSignInRequest(requestCode: Int): Boolean {
            return requestCode == REQUEST_CODE
        }
    }

    private val signInClient: GoogleSignInClient
    private var listener: SignInListener? = null

    init {
        // A client id of "0" means none is configured, so it is not passed to the builder.
        val clientId = context.getString(R.string.google_sign_in_client_id)
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestProfile()
        if (clientId != "0") {
            gso.requestIdToken(clientId)
        }
        val options = gso.build()

        signInClient = GoogleSignIn.getClient(context, options)
    }

    private fun notifyFinished() {
        listener?.onFinished()
    }

    private fun notifyError(message: String) {
        listener?.onSignInError(message)
    }

    private fun notifySuccess(account: SignInAccount) {
        listener?.onSignedIn(account)
    }

    /**
     * The result reaches this activity's onActivityResult, which must pass it to
     * handleActivityResult.
     */
    fun startSignIn(activity: FragmentActivity) {
        val intent = signInClient.signInIntent
        activity.startActivityForResult(intent, REQUEST_CODE)
    }

    /**
     * onFinished fires on every call, even for other request codes. Any failure, including a
     * cancelled sign-in, yields the same fixed message.
     */
    fun handleActivityResult(requestCode: Int, data: Intent?) {
        if (isSignInRequest(requestCode)) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)

            if (task.isSuccessful) {
                val signInAccount: GoogleSignInAccount = task.result

                // email!! throws if the account has no email. Missing names or a missing token
                // become empty strings, for example when init skipped requestIdToken.
                val account = SignInAccount(
                        signInAccount.email!!,
                        signInAccount.givenName ?: "",
                        signInAccount.familyName ?: "",
                        signInAccount.idToken ?: ""
                )
                notifySuccess(account)
            } else {
                notifyError("The required permissions have not been granted to successfully complete the request.")
            }
        }

        notifyFinished()
    }

    fun setListener(listener: SignInListener?) {
        this.listener = listener
    }

}
