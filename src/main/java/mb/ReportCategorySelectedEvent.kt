package mb

/**
 * Posted when a report category is chosen.
 */
class ReportCategorySelectedEvent(val category: Int, val selectedCategory: Int?)
