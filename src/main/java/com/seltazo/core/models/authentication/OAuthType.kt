/*
 * Defines a source-only annotation whose companion holds the GOOGLE provider code.
 */
package com.seltazo.core.models.authentication

@Retention(value = AnnotationRetention.SOURCE)
annotation class OAuthType {
    companion object {
        const val GOOGLE = 1
    }
}
