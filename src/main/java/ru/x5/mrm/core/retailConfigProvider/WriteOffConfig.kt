/*
 * Wraps one boolean switch, isVisibleTotalSum, which defaults to false.
 */
package ru.x5.mrm.core.retailConfigProvider

data class WriteOffConfig(
    val isVisibleTotalSum: Boolean = false,
)
