package com.google.firebase.sessions

/**
 * Data class that bundles an [EventType] with the session data and application info that were
 * created for that [EventType]
 */
data class SessionEvent(
  val eventType: EventType,
  val sessionData: f0_2,
  val applicationInfo: b_2,
)
