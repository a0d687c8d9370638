/*
 * Supplies extra members for a class's reflection scope, with one method per member kind:
 * functions looked up by name, constructors, properties and nested classifiers. NoContributors
 * returns an empty list from each method, so it adds nothing. The results are star-projected
 * collections, so their elements come out untyped and callers must cast them.
 */
package app.reflect.scope

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.name.Name

interface ScopeContributor
{
    object NoContributors
    : ScopeContributor
    {
        override fun contributeFunctions(
            name: Name, 
            classDescriptor: ClassDescriptor
        ) : Collection<*> { 
            return emptyList<Any>() 
        }

        override fun contributeConstructors(classDescriptor: ClassDescriptor) 
            : Collection<*> {
            return emptyList<Any>() 
        }

        override fun contributeProperties(classDescriptor: ClassDescriptor) 
            : Collection<*> {
            return emptyList<Any>() 
        }

        override fun contributeNestedClassifiers(classDescriptor: ClassDescriptor) 
            : Collection<*> {
            return emptyList<Any>() 
        }
    }
    
    fun contributeFunctions(
        name: Name, 
        classDescriptor: ClassDescriptor
    ) : Collection<*>

    fun contributeConstructors(classDescriptor: ClassDescriptor) 
        : Collection<*>

    fun contributeProperties(classDescriptor: ClassDescriptor) 
        : Collection<*>

    fun contributeNestedClassifiers(classDescriptor: ClassDescriptor)
        : Collection<*>
}
