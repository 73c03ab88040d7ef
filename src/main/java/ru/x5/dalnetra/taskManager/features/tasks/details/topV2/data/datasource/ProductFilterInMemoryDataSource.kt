/*
 * Holds the current shelf-status product filter in memory, starting from the value passed at
 * construction.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.topV2.data.datasource

import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.model.filter.FilterByProductStatusShelf

class ProductFilterInMemoryDataSource(
    initial: FilterByProductStatusShelf,
) : DefaultInMemoryDataSource<FilterByProductStatusShelf>(initial)
