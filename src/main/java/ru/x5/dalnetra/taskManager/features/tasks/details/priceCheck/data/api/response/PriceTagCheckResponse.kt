/*
 * Holds one price tag check result decoded from JSON, with every field nullable.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.data.api.response

import kotlinx.serialization.Serializable

/**
 * The null defaults let decoding succeed when the response omits any of these keys.
 */
@Serializable
data class PriceTagCheckResponse(
    val article: String? = null,
    val itemsIds: List<String>? = null,
    val verificationStatus: String? = null,
    val promo: PriceTagCheckPromoResponse? = null
)
