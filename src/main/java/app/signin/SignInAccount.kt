/*
 * Holds a signed-in user's email, names and token, and only idToken is readable from outside.
 */
package app.signin

class SignInAccount(private val emailAddress: String,
                    private val firstName: String,
                    private val lastName: String,
                    val idToken: String)
