/*
 * Immutable value holder for two boolean flags: the first defaults to false, the second to true.
 */
package ru.x5.mrm.core.retailConfigProvider

data class InitConfig(
    val resetAuthorizationSession: Boolean = false,
    val visibleHomeDistributionCenter: Boolean = true
)
