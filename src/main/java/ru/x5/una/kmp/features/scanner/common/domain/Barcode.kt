/*
 * Holds a barcode's text value, its symbology, and a flag for manual entry.
 */
package ru.x5.una.kmp.features.scanner.common.domain

data class Barcode(
    val value: String,
    val format: BarcodeFormat,
    val isManuallyEntered: Boolean,
)
