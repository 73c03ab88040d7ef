/*
 * Holds the chosen printer and layout plus per-item print data; every field defaults to null.
 */
package ru.x5.mrm.printPriceTag.printData.model

import ru.x5.mrm.print.pricetag.domain.model.PriceTagLayout
import ru.x5.mrm.print.pricetag.domain.model.PriceTagPrinter

data class PrintData(
    val selectedPrinter: PriceTagPrinter? = null,
    val selectedLayout: PriceTagLayout? = null,
    val items: List<ItemPrintData>? = null,
)
