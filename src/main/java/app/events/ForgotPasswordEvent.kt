package app.events

/**
 * Posted once a forgot-password request has been submitted.
 */
class ForgotPasswordEvent
