/*
 * Describes one print request: the tasks to print, the target printers, the colour mode, and flags
 * for checking, source and auto-print.
 */
package ru.x5.dalnetra.aura.common.features.print.priceTag.domain.model

/**
 * printSource defaults to the name string of PrintSource.MRM, so it holds text rather than the
 * enum itself.
 */
data class PrintPrice(
    val priceChangePrintTasks: List<PriceChangePrintTask>,
    val printerName: String?,
    val colorPrintType: ColorPrintType? = null,
    val smallPrinterName: String? = null,
    val checkRequired: Boolean = true,
    val printSource: String = PrintSource.MRM.name,
    val autoPrint: Boolean = false
)
