/*
 * Carries the outcome of sending user activation: a success flag and a message.
 */
package com.seltazo.core.models.authentication

data class SendUserActivationResult(
    val isSuccess: Boolean,
    val message: String)
