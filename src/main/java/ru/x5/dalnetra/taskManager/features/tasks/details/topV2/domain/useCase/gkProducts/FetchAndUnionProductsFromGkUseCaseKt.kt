/*
 * Overlays GK item data onto task products that have the same PLU. Size and order stay the same.
 */
@file:JvmName("FetchAndUnionProductsFromGkUseCaseKt")

package ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.useCase.gkProducts

import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.model.TopTask
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.model.product.TopTaskGkItemProduct

internal fun List<TopTask.Product>.unionWithGk(itemsFromGk: List<TopTaskGkItemProduct>): List<TopTask.Product> {
    // find is a linear scan, so the cost grows with products times items. When several GK items
    // share a PLU, the first one wins. A product with no match is returned unchanged.
    return map { topTaskProduct ->
        itemsFromGk.find { it.plu == topTaskProduct.plu }?.let { itemFromGk ->
            topTaskProduct.copy(
                unit = itemFromGk.unit,
                stock = itemFromGk.stock,
                sellingPrice = itemFromGk.sellingPrice,
                regularPrice = itemFromGk.regularPrice,
                merchandiseGroupId = itemFromGk.merchandiseGroupId,
            )
        } ?: topTaskProduct
    }
}
