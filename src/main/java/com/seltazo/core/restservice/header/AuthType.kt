/*
 * Three authorization scheme values, two of them Bearer variants.
 */
package com.seltazo.core.restservice.header

enum class AuthType {
    Basic,
    Bearer,
    BearerWithoutReset
}
