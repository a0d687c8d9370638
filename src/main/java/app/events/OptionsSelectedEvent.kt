package app.events

/**
 * Posted when an option in an options popup has been chosen.
 */
class OptionsSelectedEvent
