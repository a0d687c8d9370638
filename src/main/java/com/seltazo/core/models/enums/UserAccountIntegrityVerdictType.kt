package com.seltazo.core.models.enums

import app.ids.ColorRes

/**
 * Pairs each user account verdict's display text with the color resource used to show it.
 */
enum class UserAccountIntegrityVerdictType constructor(val value: String, val colorId: Int) {
    UNEVALUATED("Unevaluated", ColorRes.unevaluatedVerdict),
    LICENSED("Licensed", ColorRes.meetsIntegrityVerdict),
    UNLICENSED("Unlicensed", ColorRes.error);
}
