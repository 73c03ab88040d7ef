/*
 * Describes one print request: the price-change tasks plus printer choices. Unless overridden,
 * checkRequired is true, autoPrint is false and printSource is "MRM".
 */
package ru.x5.dalnetra.platform.common.features.printV2.priceTags.domain.model

data class PrintPrice(
    val priceChangePrintTasks: List<PriceChangePrintTask>,

    val printerName: String?,
    val colorPrintType: ColorPrintType? = null,
    val smallPrinterName: String? = null,
    val checkRequired: Boolean = true,
    val printSource: String = "MRM",
    val autoPrint: Boolean = false
)
