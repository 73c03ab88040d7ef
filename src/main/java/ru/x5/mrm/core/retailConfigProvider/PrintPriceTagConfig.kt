/*
 * Immutable value holder for three boolean flags; isAllPrinters defaults to true, the other two to
 * false.
 */
package ru.x5.mrm.core.retailConfigProvider

data class PrintPriceTagConfig(
    val isAllPrinters: Boolean = true,
    val hasPromoPriceTag: Boolean = false,
    val shouldRemoveZeroPriceTags: Boolean = false
)
