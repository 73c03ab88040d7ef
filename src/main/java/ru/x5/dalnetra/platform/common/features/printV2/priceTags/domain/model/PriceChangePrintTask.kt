/*
 * Describes one print request for a price change, with copy count, layout and placement.
 */
package ru.x5.dalnetra.platform.common.features.printV2.priceTags.domain.model

data class PriceChangePrintTask(
    val priceChangeId: PriceChangeId,
    val copiesCount: Int = 1,
    val layoutSize: String?,
    val priceListOrientation: PriceListOrientation? = null,
    val productLocation: ProductLocation? = null,
    val layout: String?
)
