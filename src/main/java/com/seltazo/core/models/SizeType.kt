/*
 * Integer codes for the kinds of size measure, with the annotation kept only in source.
 */
package com.seltazo.core.models

@Retention(AnnotationRetention.SOURCE)
annotation class SizeType {
    companion object {
        const val NONE = 0
        const val ERF = 1
        const val FLOOR = 2
        const val GROSSLETTABLESQM = 3
    }
}
