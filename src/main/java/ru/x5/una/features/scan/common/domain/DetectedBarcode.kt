/*
 * Barcode produced by detection, carrying its value and reported format.
 */
package ru.x5.una.features.scan.common.domain

data class DetectedBarcode(
    override val value: String,
    val format: BarcodeFormat,
) : Barcode
