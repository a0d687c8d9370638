/*
 * Holds one mutable Error as the body of a bad-request model.
 */
package com.seltazo.core.models.exceptions

data class BadRequestModel(
		var error: Error)
