package app.adapters

/**
 * Asked to fetch more alerts when the list nears its end.
 */
interface AlertsCallback {
    fun refreshAlerts()
}
