package com.seltazo.view.impl

/**
 * The tablet sign-in screen. It adds nothing; all behaviour comes from AuthenticationActivity.
 */
class TabAuthenticationActivity : AuthenticationActivity()
