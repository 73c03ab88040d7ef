/*
 * Parcelable barcode holding its text plus format, mapped to the domain DetectedBarcode.
 */
package ru.x5.una.features.scan.common.ui.model

import kotlinx.parcelize.Parcelize

@Parcelize
data class UiDetectedBarcode(
    override val value: String,
    val format: UiBarcodeFormat,
) : UiBarcode
