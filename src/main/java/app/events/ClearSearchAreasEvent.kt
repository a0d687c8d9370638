package app.events

/**
 * Posted when the chosen search areas are cleared.
 */
class ClearSearchAreasEvent
