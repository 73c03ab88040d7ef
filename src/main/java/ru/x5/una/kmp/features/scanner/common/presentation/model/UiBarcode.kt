/*
 * Serializable barcode model, where a missing isManuallyEntered in decoded input becomes false.
 */
package ru.x5.una.kmp.features.scanner.common.presentation.model

import kotlinx.serialization.Serializable

@Serializable
data class UiBarcode(
    val value: String,
    val format: UiBarcodeFormat,
    val isManuallyEntered: Boolean = false,
)
