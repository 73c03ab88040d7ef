/*
 * Serializable UI barcode holding scanned text, its format, and a manual-entry flag defaulting to
 * false.
 */
package ru.x5.dalnetra.aura.common.features.scanner.presentation.model

import kotlinx.serialization.Serializable

@Deprecated("")
@Serializable
data class UiBarcode(
    val value: String,
    val format: UiBarcodeFormat,
    val isManuallyEntered: Boolean = false
)
