/*
 * Serializable request for one price-change print task, where copiesCount falls back to 1 and
 * orientation and product location to null when the constructor omits them.
 */
package ru.x5.dalnetra.platform.common.features.printV2.priceTags.data.api.request

import kotlinx.serialization.Serializable

@Serializable
data class PriceChangePrintTaskRequest(
    val priceChangeId: PriceChangeIdRequest,
    val copiesCount: Int = 1,
    val layoutSize: String?,
    val priceListOrientation: PriceListOrientationRequest? = null,
    val productLocation: ProductLocationRequest? = null,
    val layout: String?
)
