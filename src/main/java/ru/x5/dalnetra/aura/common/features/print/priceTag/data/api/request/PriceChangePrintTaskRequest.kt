/*
 * Serializable request body for a price-change print task: the price change, a copy count
 * defaulting to one, and optional layout, orientation and product location.
 */
package ru.x5.dalnetra.aura.common.features.print.priceTag.data.api.request

import kotlinx.serialization.Serializable

/**
 * layoutSize and layout have no defaults, so callers must pass them, even if only as null.
 */
@Serializable
data class PriceChangePrintTaskRequest(
    val priceChangeId: PriceChangeIdRequest,
    val copiesCount: Int = 1,
    val layoutSize: String?,
    val priceListOrientation: PriceListOrientationRequest? = null,
    val productLocation: ProductLocationRequest? = null,
    val layout: String?,
)
