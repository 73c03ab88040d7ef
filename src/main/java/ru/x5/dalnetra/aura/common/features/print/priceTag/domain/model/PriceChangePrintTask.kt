/*
 * Bundles a PriceChangeId with print options; copiesCount defaults to one.
 */
package ru.x5.dalnetra.aura.common.features.print.priceTag.domain.model

/**
 * layoutSize and layout have no defaults, so callers must pass them.
 */
data class PriceChangePrintTask(
    val priceChangeId: PriceChangeId,
    val copiesCount: Int = 1,
    val layoutSize: String?,
    val priceListOrientation: PriceListOrientation? = null,
    val productLocation: ProductLocation? = null,
    val layout: String?,
)
