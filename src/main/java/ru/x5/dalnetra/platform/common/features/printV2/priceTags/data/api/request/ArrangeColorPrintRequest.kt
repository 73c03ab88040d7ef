/*
 * Request body for arrangeColorPrint: the PrintItem list to sort, plus optional names of the big
 * and small printers.
 */
package ru.x5.dalnetra.platform.common.features.printV2.priceTags.data.api.request

import ru.x5.dalnetra.platform.common.features.printV2.priceTags.data.api.model.PrintItem
import kotlinx.serialization.Serializable

@Serializable
data class ArrangeColorPrintRequest(
    val bigPrinterName: String?,
    val smallPrinterName: String?,
    val items: List<PrintItem>,
)
