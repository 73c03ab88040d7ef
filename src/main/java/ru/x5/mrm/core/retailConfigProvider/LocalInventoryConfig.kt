/*
 * Immutable value holder for five boolean flags; every one defaults to true except
 * isVisibleTotalSum, which defaults to false.
 */
package ru.x5.mrm.core.retailConfigProvider

data class LocalInventoryConfig(
    val isVisibleTypeLocalInventorySorting: Boolean = true,
    val isVisibleSearchIcon: Boolean = true,
    val isVisibleTotalSum: Boolean = false,
    val isVisibleLocation: Boolean = true,
    val checkNewPosition: Boolean = true
)
