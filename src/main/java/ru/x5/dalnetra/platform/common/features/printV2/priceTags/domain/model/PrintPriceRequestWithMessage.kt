/*
 * Groups PrintPrice requests under one optional message; PriceTagsPrintResult.groupPrintPrice
 * holds a list of these.
 */
package ru.x5.dalnetra.platform.common.features.printV2.priceTags.domain.model

data class PrintPriceRequestWithMessage(
    val message: String?,
    val printPrice: List<PrintPrice>
)
