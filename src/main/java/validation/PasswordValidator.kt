package validation

/**
 * Password checks of the account forms.
 */
object PasswordValidator {

    /**
     * The new password and its confirmation must be the same text.
     */
    fun passwordsMatch(password: String, confirmation: String): Boolean {
        return password == confirmation
    }
}
