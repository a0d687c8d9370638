/*
 * Casts the receiver's c() result to ClassDescriptor, falling back to ClassDescriptor.DEFAULT
 * otherwise.
 */
package app.scope.model

import descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.n_2

fun n_2.getClassDescriptorOrDefault(): ClassDescriptor {
    val descriptor = c() as? ClassDescriptor
    return descriptor ?: ClassDescriptor.DEFAULT
}
