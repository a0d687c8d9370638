/*
 * Decides whether a function of a class is visible in a reflection scope. AcceptAll admits every
 * function, and NotAnnotated hides any function whose annotations include the name given by
 * ListingEventResource.getAnnotationName().
 */
package app.reflect.scope

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.a1_2

interface FunctionFilter
{
    fun isVisible(classDescriptor: ClassDescriptor, functionDescriptor: a1_2): Boolean
    
    object AcceptAll
    : FunctionFilter
    {
        override fun isVisible(classDescriptor: ClassDescriptor, functionDescriptor: a1_2): Boolean {
            return true
        }
    }
    
    // Hides functions that carry the marker annotation.
    object NotAnnotated
    : FunctionFilter
    {
        override fun isVisible(classDescriptor: ClassDescriptor, functionDescriptor: a1_2): Boolean {
            return !functionDescriptor.annotations.hasAnnotation(ListingEventResource.getAnnotationName())
        }
    }
}
