package app.adapters

/**
 * One search suggestion: an area, a development or a developer.
 */
abstract class SearchItem
