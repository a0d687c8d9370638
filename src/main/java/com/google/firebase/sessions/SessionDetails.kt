package com.google.firebase.sessions

/** A class that bundles various session details. Immutable. */
data class SessionDetails(
  /** The session ID */
  val sessionId: String,

  /** The first session ID */
  val firstSessionId: String,

  /** The session index */
  val sessionIndex: Int,

  /** The session start timestamp in microseconds */
  val sessionStartTimestampUs: Long,
)
