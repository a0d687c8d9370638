/*
 * Builds an inflexible JavaTypeAttributes from the receiver usage, optionally seeding the visited
 * set from a single type parameter.
 */
package app.types

import kotlin.collections.r0_2
import kotlin.reflect.jvm.internal.impl.descriptors.g1_2
import kotlin.reflect.jvm.internal.impl.types.TypeUsage

fun TypeUsage.createJavaTypeAttributes(
    annotationParameter: Boolean = false,
    isRaw: Boolean = false,
    typeParameter: g1_2? = null,
) = JavaTypeAttributes(
    this,
    isRaw = isRaw,
    isForAnnotationParameter = annotationParameter,
    visitedTypeParameters = when (typeParameter) {
        // With no type parameter, the visited set stays null rather than empty.
        null -> null
        else -> r0_2.d(typeParameter)
    }
)
