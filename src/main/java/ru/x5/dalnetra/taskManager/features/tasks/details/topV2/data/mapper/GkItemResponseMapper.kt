/*
 * Converts item responses into domain products: missing stock and prices become zero, and a unit
 * code that ProductUnit.of does not resolve falls back to ST.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.topV2.data.mapper

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.data.model.GkItemResponse
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.model.product.TopTaskGkItemProduct

internal fun GkItemResponse.toTopTaskGkProduct() = TopTaskGkItemProduct(
    plu = article,
    stock = stock ?: 0f,
    sellingPrice = sellingPrice ?: 0f,
    regularPrice = regularPrice ?: 0f,
    merchandiseGroupId = merchandiseGroupId,
    unit = ProductUnit.of(unitOfMeasureCode) ?: ProductUnit.ST,
)

/**
 * Keeps the order and size of the input; an empty list gives an empty list.
 */
internal fun List<GkItemResponse>.toTopTaskGkProductList() =
    map { it.toTopTaskGkProduct() }
