package com.seltazo.core.services

//********************************************************************************************************************
//**	File        : PermissionResponse.kt
//**	Description : Describes the response from requesting permissions.
//********************************************************************************************************************

enum class PermissionResponse
{
	/** The user has been prompted to select an option. */
	Requested,
	/** The user has granted the required permission. */
	Granted,
	/** The user has denied the required permission. */
	Denied
}
