/*
 * Serializable payload with two nullable printer names and a list of print items.
 */
package ru.x5.mrm.gk.model.printPrice

import kotlinx.serialization.Serializable

@Serializable
class ArrangeColorPrintRequest(
    val bigPrinterName: String?,
    val smallPrinterName: String?,
    val items: List<PrintItem>,
)
