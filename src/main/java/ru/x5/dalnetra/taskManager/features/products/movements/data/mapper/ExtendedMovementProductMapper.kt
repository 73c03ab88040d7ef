/*
 * Builds a MovementProduct from an item response, a photo and movement records whose timestamps
 * are in the ISO date-time form. The header fields come from the item, and each movement goes
 * through toExtendedMovementsItem. The repository uses this mapper when a sales-group criterion is
 * given.
 */
package ru.x5.dalnetra.taskManager.features.products.movements.data.mapper

import ru.x5.dalnetra.aura.common.features.products.data.api.response.ItemResponse
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductPhoto
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.taskManager.features.products.movements.data.api.response.ItemMovementsResponse
import ru.x5.dalnetra.taskManager.features.products.movements.domain.model.MovementProduct

internal object ExtendedMovementProductMapper {
    operator fun invoke(
        itemResponse: ItemResponse?,
        movements: List<ItemMovementsResponse>,
        photo: ProductPhoto?
    ): MovementProduct {
        // A null item leaves name, plu and stock null, and the unit becomes ST whenever
        // ProductUnit.of returns null.
        return MovementProduct(
            name = itemResponse?.fullName,
            url = photo?.url,
            plu = itemResponse?.article,
            stock = itemResponse?.stock,
            unit = ProductUnit.of(itemResponse?.unitOfMeasureCode) ?: ProductUnit.ST,
            items = movements.map { movementsItemResponse ->
                movementsItemResponse.toExtendedMovementsItem()
            }
        )
    }
}
