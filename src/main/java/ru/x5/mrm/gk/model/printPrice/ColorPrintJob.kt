/*
 * Serializable job with the same three fields as ArrangeColorPrintRequest: two nullable printer
 * names and items.
 */
package ru.x5.mrm.gk.model.printPrice

import kotlinx.serialization.Serializable

@Serializable
class ColorPrintJob(
    val bigPrinterName: String?,
    val smallPrinterName: String?,
    val items: List<PrintItem>,
)
