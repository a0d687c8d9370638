package app.events

import com.seltazo.core.models.MoveToDevelopmentParameters

/**
 * Holds one MoveToDevelopmentParameters instance as a read-only property.
 */
class MoveToDevelopmentState(val moveToDevelopmentParameters: MoveToDevelopmentParameters)
