/*
 * Pairs one item's plu with its printer and a layout that can be reassigned later.
 */
package ru.x5.mrm.printPriceTag.printData.model

import ru.x5.mrm.print.pricetag.domain.model.PriceTagLayout
import ru.x5.mrm.print.pricetag.domain.model.PriceTagPrinter

data class ItemPrintData(
    val plu: String,
    val printer: PriceTagPrinter,
    var layout: PriceTagLayout,
)
