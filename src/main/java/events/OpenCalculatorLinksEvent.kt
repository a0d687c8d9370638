package events

/**
 * The calculator link ListingBondCostFragment posts as CalculatorOpenEvent: the same event.
 */
typealias OpenCalculatorLinksEvent = app.events.CalculatorOpenEvent
