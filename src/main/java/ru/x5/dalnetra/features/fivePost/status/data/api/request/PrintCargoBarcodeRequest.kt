/*
 * Serializable request body holding printer name, printer type and a barcode image as a string.
 */
package ru.x5.dalnetra.features.fivePost.status.data.api.request

import kotlinx.serialization.Serializable

@Serializable
data class PrintCargoBarcodeRequest(
    val printerName: String,
    val printerType: String,
    val barcodeImage: String
)
