/*
 * Describes a product by plu, name and price tag action type; each is optional and defaults to
 * null.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.co.domain.model

import ru.x5.dalnetra.aura.common.features.products.domain.model.PriceTagActionType

data class GkProduct(
    val plu: String? = null,
    val name: String? = null,
    val priceTagActionType: PriceTagActionType? = null
)
