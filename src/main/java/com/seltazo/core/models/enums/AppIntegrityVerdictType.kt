package com.seltazo.core.models.enums

import app.ids.ColorRes

/**
 * Pairs each app verdict's display text with the color resource used to show it.
 */
enum class AppIntegrityVerdictType constructor(val value: String, val colorId: Int) {
    UNEVALUATED("Unevaluated", ColorRes.unevaluatedVerdict),
    PLAYRECOGNIZED("Play recognized", ColorRes.meetsIntegrityVerdict),
    UNRECOGNIZEDVERSION("Unrecognized version", ColorRes.error);
}
