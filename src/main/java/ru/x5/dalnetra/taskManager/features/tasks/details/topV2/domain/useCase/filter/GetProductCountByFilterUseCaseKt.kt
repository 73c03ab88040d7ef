/*
 * Maps a product's shelf status to the filter that selects it, or to null when no specific filter
 * applies. The JvmName annotation fixes the Java class name that holds this top-level function.
 */
@file:JvmName("GetProductCountByFilterUseCaseKt")

package ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.useCase.filter

import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.model.TopTaskProductStatusShelf
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.model.filter.FilterByProductStatusShelf

/**
 * The when has no else branch, so a new status constant will not compile until it is placed here.
 */
internal fun TopTaskProductStatusShelf.asFilterByProductStatusShelf(): FilterByProductStatusShelf? {
    return when (this) {
        TopTaskProductStatusShelf.CHECK_THE_SHELF -> {
            FilterByProductStatusShelf.CHECK_SHELF
        }
        TopTaskProductStatusShelf.CHECK_THE_AVAILABILITY_IN_STOCK -> {
            FilterByProductStatusShelf.CHECK_STOCK
        }
        // These statuses are counted only under ALL.
        TopTaskProductStatusShelf.OUT_OF_STOCK,
        TopTaskProductStatusShelf.CHECKED_IN_STOCK,
        TopTaskProductStatusShelf.EXCLUDED_DUE_SALE_TODAY,
        TopTaskProductStatusShelf.EXCLUDED_DUE_ZERO_STOCK_OR_PRICE -> {
            null
        }
    }
}
