/*
 * A SizeRange built from a single integer value, adding nothing else.
 */
package com.seltazo.core.models

class CustomSizeRange(value: Int) : SizeRange(value)
