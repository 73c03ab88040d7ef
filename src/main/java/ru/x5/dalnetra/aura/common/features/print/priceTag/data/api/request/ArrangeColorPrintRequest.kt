/*
 * Request body that pairs two optional printer names with the items to arrange for colour
 * printing.
 */
package ru.x5.dalnetra.aura.common.features.print.priceTag.data.api.request

import kotlinx.serialization.Serializable
import ru.x5.dalnetra.aura.common.features.print.priceTag.data.api.model.PrintItem

@Serializable
class ArrangeColorPrintRequest(
    val bigPrinterName: String?,
    val smallPrinterName: String?,
    val items: List<PrintItem>
)
