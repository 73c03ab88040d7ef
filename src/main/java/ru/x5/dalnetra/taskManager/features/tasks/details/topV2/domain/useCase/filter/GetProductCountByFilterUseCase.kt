/*
 * Counts a task's products per shelf-status filter and returns exactly three entries in a fixed
 * order: ALL, CHECK_SHELF, then CHECK_STOCK. Products are grouped by their mapped filter, and
 * statuses that map to null still count toward ALL.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.useCase.filter

import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.model.TopTask
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.model.filter.FilterByProductStatusShelf
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.model.filter.ProductCountByFilter

class GetProductCountByFilterUseCase {

    operator fun invoke(topTask: TopTask): List<ProductCountByFilter> {
        // Products whose status maps to no filter fall into the null key, so this map can hold up
        // to three keys.
        val productsCountByAppliedFilter: Map<FilterByProductStatusShelf?, Int> = topTask.products
            .groupBy(keySelector = { it.statusShelf.asFilterByProductStatusShelf() })
            .mapValues { it.value.size }
        // Example: two CHECK_THE_SHELF products and one OUT_OF_STOCK give ALL 3, CHECK_SHELF 2,
        // CHECK_STOCK 0. With no products, every count is 0.
        return listOf(
            ProductCountByFilter(
                filterByProductStatusShelf = FilterByProductStatusShelf.ALL,
                count = productsCountByAppliedFilter.values.sum()
            ),
            ProductCountByFilter(
                filterByProductStatusShelf = FilterByProductStatusShelf.CHECK_SHELF,
                count = productsCountByAppliedFilter[FilterByProductStatusShelf.CHECK_SHELF] ?: 0
            ),
            ProductCountByFilter(
                filterByProductStatusShelf = FilterByProductStatusShelf.CHECK_STOCK,
                count = productsCountByAppliedFilter[FilterByProductStatusShelf.CHECK_STOCK] ?: 0
            )
        )
    }
}
