/*
 * Three product-status filter options; ProductCountByFilter uses ALL as its default.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.model.filter

enum class FilterByProductStatusShelf {
    ALL,

    CHECK_SHELF,

    CHECK_STOCK
}
