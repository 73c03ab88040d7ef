/*
 * Holds the outcome of a price tag print run: printed and zero-price item codes, an optional
 * message and optional grouped print requests.
 */
package ru.x5.dalnetra.aura.common.features.print.priceTag.domain.model

/**
 * Marked deprecated, so every use draws a compiler warning.
 */
@Deprecated("")
class PriceTagsPrintResult(
    val isExistToNextPrint: Boolean = false,
    var printedItems: List<String>,
    var zeroPriceItems: List<String>,
    val message: String?,
    val groupPrintPrice: List<PrintPriceRequestWithMessage>? = null
)
