package ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.domain.model

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit

/**
 * Элемент задачи «Проверка ценников».
 */
data class PriceCheckItem(
    val id: String,
    val plu: String,
    val name: String,
    val photoUrl: String?,
    val priceNew: Double,
    val priceOld: Double?,
    val stock: Double,
    val measureUnit: ProductUnit,
    val status: PriceCheckItemStatus,
    /**
     * Дополнительные данные по позиции. Может отсутствовать.
     */
    val enrichment: PriceCheckItemEnrichment? = null,
)
