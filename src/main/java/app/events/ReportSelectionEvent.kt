package app.events

import com.seltazo.core.restservice.model.enums.ReporterTypeEnum

/**
 * Posted when a report option is chosen: the tab to go to, the reason and, when chosen, the reporter type.
 */
class ReportSelectionEvent(val tab: Int, val reasonCode: Int?, val reporterType: ReporterTypeEnum?)
