/*
 * Holds how a type is used, its flexibility, its raw and annotation-parameter flags, the set of
 * visited type parameters and a default type. Usage, the visited set and the default type are
 * passed to g0_2 and returned by the overrides a, b and c. Fields are read-only, and every change
 * goes through copyWith, which builds a new instance, so withFlexibility, withRaw, k and d never
 * modify the receiver. Equality and hashing ignore the visited set.
 */
package app.types

import kotlin.collections.r0_2
import kotlin.reflect.jvm.internal.impl.descriptors.g1_2
import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.JavaTypeFlexibility
import kotlin.reflect.jvm.internal.impl.types.TypeUsage
import kotlin.reflect.jvm.internal.impl.types.c1_2
import kotlin.reflect.jvm.internal.impl.types.g0_2

class JavaTypeAttributes(
    private val howThisTypeIsUsed: TypeUsage,
    val flexibility: JavaTypeFlexibility = JavaTypeFlexibility.INFLEXIBLE,
    val isRaw: Boolean = false,
    val isForAnnotationParameter: Boolean = false,
    private val visitedTypeParameters: Set<g1_2>? = null,
    private val defaultType: c1_2? = null
) : g0_2(howThisTypeIsUsed, visitedTypeParameters, defaultType) {

    override fun a(): c1_2? = defaultType

    override fun b(): TypeUsage = howThisTypeIsUsed

    override fun c(): Set<g1_2>? = visitedTypeParameters

    /**
     * Compares the default type, usage, flexibility and both flags; visitedTypeParameters is left
     * out, so two instances that differ only in that set are equal.
     */
    override fun equals(other: Any?): Boolean = when {
        other !is JavaTypeAttributes -> false
        else ->
            other.a() == a() &&
                    other.b() == b() &&
                    other.flexibility == flexibility &&
                    other.isRaw == isRaw &&
                    other.isForAnnotationParameter == isForAnnotationParameter
    }

    override fun hashCode(): Int {
        var r = a()?.hashCode() ?: 0
        // `r += r * 31 + x` makes r = 32r + x, not 31r + x; with a() hashing to 1 and b() to 2, r
        // becomes 1 + 31 + 2 = 34.
        r += (r * 31) + b().hashCode()
        r += (r * 31) + flexibility.hashCode()
        // Each boolean adds 1 or 0 after scaling. The visited set is skipped, which matches
        // equals.
        r += (r * 31) + if (isRaw) 1 else 0
        r += (r * 31) + if (isForAnnotationParameter) 1 else 0
        return r
    }

    /**
     * Unlike equals, the string includes the visited set.
     */
    override fun toString(): String =
        "JavaTypeAttributes(" +
                "howThisTypeIsUsed=${b()}, " +
                "flexibility=$flexibility, " +
                "isRaw=$isRaw, " +
                "isForAnnotationParameter=$isForAnnotationParameter, " +
                "visitedTypeParameters=${c()}, " +
                "defaultType=${a()})"

    /**
     * Every default is the current value, so naming one argument changes only that field.
     */
    fun copyWith(
        howThisTypeIsUsed: TypeUsage = b(),
        flexibility: JavaTypeFlexibility = this.flexibility,
        isRaw: Boolean = this.isRaw,
        isForAnnotationParameter: Boolean = this.isForAnnotationParameter,
        visitedTypeParameters: Set<g1_2>? = c(),
        defaultType: c1_2? = a(),
    ): JavaTypeAttributes = JavaTypeAttributes(
        howThisTypeIsUsed,
        flexibility,
        isRaw,
        isForAnnotationParameter,
        visitedTypeParameters,
        defaultType
    )

    fun withFlexibility(flexibility: JavaTypeFlexibility): JavaTypeAttributes = copyWith(
        flexibility = flexibility
    )

    fun withRaw(isRaw: Boolean): JavaTypeAttributes =
        copyWith(isRaw = isRaw)

    /**
     * Returns a copy with the given default type; passing null clears it.
     */
    override fun k(defaultType: c1_2?): JavaTypeAttributes = copyWith(
        defaultType = defaultType
    )

    /**
     * Returns a copy whose visited set comes from r0_2.m with the current set and the parameter,
     * or from r0_2.d with the parameter alone when no set exists yet.
     */
    override fun d(typeParameter: g1_2): JavaTypeAttributes {
        return copyWith(visitedTypeParameters = if (c() != null) {
            r0_2.m(c()!!, typeParameter)
        } else {
            r0_2.d(typeParameter)
        })
    }

}
