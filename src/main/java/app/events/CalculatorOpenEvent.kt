package app.events

/**
 * Asks for the calculator of the given type to be opened.
 */
class CalculatorOpenEvent(val calculatorType: Int?)
