/*
 * Decodes one nullable promoPrice flag from JSON, which is null when the key is absent.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.data.api.response

import kotlinx.serialization.Serializable

@Serializable
data class PriceTagCheckPromoResponse(
    val promoPrice: Boolean? = null,
)
