/*
 * Copies the five optional sums and the update time from a virtual-stock network response into the
 * domain widget item, one field to one field, with nulls passed through unchanged.
 */
package ru.x5.dalnetra.reporting.data.tsx.virtualStock.widget.mapper

import ru.x5.dalnetra.reporting.data.tsx.virtualStock.widget.model.VirtualStockResponse
import ru.x5.dalnetra.reporting.domain.tsx.virtualStock.widget.model.VirtualStockWidgetItem

/**
 * As a function type, the object can be passed directly wherever a response-to-item mapper is
 * expected.
 */
object VirtualStockDataMapper : (VirtualStockResponse) -> VirtualStockWidgetItem {
    override fun invoke(response: VirtualStockResponse) = with(response) {
        VirtualStockWidgetItem(
            virtualSum = virtualSum,
            frovSum = frovSum,
            freshSum = freshSum,
            foodSum = foodSum,
            nonFoodSum = nonFoodSum,
            updatedAt = updatedAt
        )
    }
}
