/*
 * Holds a product record in which the PLU, name and price-tag action may each be absent.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.domain.model

import ru.x5.dalnetra.aura.common.features.products.domain.model.PriceTagActionType

data class GkProduct(
    val plu: String? = null,
    val name: String? = null,
    val priceTagActionType: PriceTagActionType? = null,
)
