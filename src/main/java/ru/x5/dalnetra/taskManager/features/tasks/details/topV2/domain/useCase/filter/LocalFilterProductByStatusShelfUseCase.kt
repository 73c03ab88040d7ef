/*
 * Filters task products in memory by the chosen shelf-status filter. The original order is kept,
 * and an empty input gives an empty result.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.useCase.filter

import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.model.TopTask
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.model.TopTaskProductStatusShelf
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.model.filter.FilterByProductStatusShelf

class LocalFilterProductByStatusShelfUseCase {

    operator fun invoke(
        topTaskProducts: List<TopTask.Product>,
        filterByProductStatusShelf: FilterByProductStatusShelf
    ): List<TopTask.Product> {
        // The status matches here agree with asFilterByProductStatusShelf, so each filtered list's
        // length equals the count that GetProductCountByFilterUseCase reports for the same filter.
        return topTaskProducts.filter { product ->
            when (filterByProductStatusShelf) {
                // ALL keeps every product, including statuses that match no specific filter.
                FilterByProductStatusShelf.ALL -> true
                FilterByProductStatusShelf.CHECK_SHELF -> product.statusShelf == TopTaskProductStatusShelf.CHECK_THE_SHELF
                FilterByProductStatusShelf.CHECK_STOCK -> product.statusShelf == TopTaskProductStatusShelf.CHECK_THE_AVAILABILITY_IN_STOCK
            }
        }
    }

}
