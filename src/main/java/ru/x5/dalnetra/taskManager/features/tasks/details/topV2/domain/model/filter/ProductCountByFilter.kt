/*
 * Pairs a filter option with its product count; the defaults give ALL with zero.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.model.filter

data class ProductCountByFilter(
    val filterByProductStatusShelf: FilterByProductStatusShelf = FilterByProductStatusShelf.ALL,
    val count: Int = 0
)
