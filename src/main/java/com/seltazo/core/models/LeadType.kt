/*
 * Declares lead type codes as an IntDef annotation, so lint checks that Int values marked with
 * LeadType are one of these constants.
 */
package com.seltazo.core.models

import androidx.annotation.IntDef

/**
 * A set representing lead types
 */
@Retention(AnnotationRetention.SOURCE)
@IntDef(
        LeadType.ADD_AS_CONTACT,
        LeadType.EMAIL,
        LeadType.PHONE_CALL,
        LeadType.SMS,
        LeadType.VIEW_AGENT_EMAIL,
        LeadType.VIEW_AGENT_EMAIL_REPEAT,
        LeadType.VIEW_AGENT_TEL,
        LeadType.VIEW_AGENT_TEL_REPEAT
)
annotation class LeadType {
    companion object {
        /**
         * Codes run from 1 to 8 with no zero, so 0 is not a valid lead type.
         */
        const val ADD_AS_CONTACT = 1
        const val EMAIL = 2
        const val PHONE_CALL = 3
        const val SMS = 4
        const val VIEW_AGENT_EMAIL = 5
        const val VIEW_AGENT_EMAIL_REPEAT = 6
        const val VIEW_AGENT_TEL = 7
        const val VIEW_AGENT_TEL_REPEAT = 8
    }
}
