package app.analytics

/**
 * Screen names used for analytics. Ninja tracking uses the [ninjaScreenName].
 */
data class Screen(
        val analyticsScreenName: String,
        val ninjaScreenName: String?) {

    companion object {
        /**
         * Has no Ninja name, so trackScreen ignores this screen.
         */
        private val unspecifiedScreen = Screen("Unspecified", null)

        val unspecified: Screen get() {
            return unspecifiedScreen
        }
    }
}
