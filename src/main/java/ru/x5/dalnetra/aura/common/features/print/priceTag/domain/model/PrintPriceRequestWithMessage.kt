/*
 * Pairs an optional message with the list of print requests it accompanies.
 */
package ru.x5.dalnetra.aura.common.features.print.priceTag.domain.model

data class PrintPriceRequestWithMessage(
    val message: String?,
    val printPrice: List<PrintPrice>
)
