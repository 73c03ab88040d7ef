/*
 * Carries a price-tag print outcome: printed and zero-price item lists, an optional message, and
 * optional grouped print requests.
 */
package ru.x5.dalnetra.platform.common.features.printV2.priceTags.domain.model

class PriceTagsPrintResult(
    val isExistToNextPrint: Boolean = false,
    var printedItems: List<String>,
    var zeroPriceItems: List<String>,
    val message: String?,
    val groupPrintPrice: List<PrintPriceRequestWithMessage>? = null
)
