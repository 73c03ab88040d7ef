/*
 * Deprecated value type pairing a barcode string and format with a manual-entry flag.
 */
package ru.x5.dalnetra.aura.common.features.scanner.domain

@Deprecated("")
data class Barcode(
    val value: String,
    val format: BarcodeFormat,
    val isManuallyEntered: Boolean
)
