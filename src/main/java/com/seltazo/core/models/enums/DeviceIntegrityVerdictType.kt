/*
 * Pairs each integrity verdict with a display label and a colour resource id.
 */
package com.seltazo.core.models.enums

import app.ids.ColorRes

enum class DeviceIntegrityVerdictType constructor(val value: String, val colorId: Int) {
    UNEVALUATED("Unevaluated", ColorRes.unevaluatedVerdict),
    MEETSDEVICEINTEGRITY("Meets device integrity", ColorRes.meetsIntegrityVerdict);
}
