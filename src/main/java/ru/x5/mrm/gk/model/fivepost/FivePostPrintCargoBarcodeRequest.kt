/*
 * Bundles a printer name, printer type and barcode image as serializable strings.
 */
package ru.x5.mrm.gk.model.fivepost

import kotlinx.serialization.Serializable

/**
 * Property names serve as serialized keys, so renaming one changes the format.
 */
@Serializable
data class FivePostPrintCargoBarcodeRequest(
    val printerName: String,
    val printerType: String,
    val barcodeImage: String,
)
