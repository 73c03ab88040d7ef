/*
 * Wraps one boolean switch that defaults to false when constructed without arguments.
 */
package ru.x5.mrm.core.retailConfigProvider

data class SingleScanScreenConfig(
    val isHideAdditionalMenu: Boolean = false,
)
