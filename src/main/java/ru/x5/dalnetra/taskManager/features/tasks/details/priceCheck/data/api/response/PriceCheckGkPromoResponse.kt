/*
 * Serializable response with one optional promoPrice flag; a missing JSON field decodes as null.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.data.api.response

import kotlinx.serialization.Serializable

@Serializable
data class PriceCheckGkPromoResponse(
    val promoPrice: Boolean? = null
)
