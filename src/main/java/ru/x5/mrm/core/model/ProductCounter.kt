/*
 * Holds invalid and scanned product counts; the flag defaults to invalidProductCount being above
 * zero.
 */
package ru.x5.mrm.core.model

data class ProductCounter(
    val invalidProductCount: Int = 0,
    val scannedProductCount: Int = 0,
    val isAvailableInvalidProducts: Boolean = invalidProductCount > 0
)
