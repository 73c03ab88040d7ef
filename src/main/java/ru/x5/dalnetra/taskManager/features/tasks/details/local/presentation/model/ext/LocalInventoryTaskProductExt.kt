/*
 * Filters and sorts the product list of a local inventory task for display. Each function takes a
 * list and returns a new list, so a caller can chain status filtering, detailed filtering and
 * sorting. Sorting relies on a shared nullable-key helper that takes its direction from the sort
 * mode.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.model.ext

import kotlin.math.abs

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.product.LocalInventoryTaskProduct
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.model.UiDetailedFilter
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.model.UiProductStatusFilter
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.model.UiSortDirection
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.model.UiSortMode
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.model.UiSortType

/**
 * Package size assumed when a product has no quantityPerPackage.
 */
private const val FIXED_QUANTITY_PER_PACKAGE_IF_NULL = 6.0

// Keeps piece products whose accounted delta reaches at least one package quantity.
fun List<LocalInventoryTaskProduct>.filterByQuantum(): List<LocalInventoryTaskProduct> {
    // Example with a null package size (so 6.0 is used): an accountedDelta of -8 gives 8 - 6 = 2,
    // so the product is kept, while 3 gives -3 and it is dropped. Products with a null delta or a
    // unit other than ST are always dropped.
    return filter { product ->
        val quantityPerPackage = product.quantityPerPackage ?: FIXED_QUANTITY_PER_PACKAGE_IF_NULL
        val accountedDelta = product.accountedDelta
        val hasMoreThanQuantum = product.productUnit == ProductUnit.ST && accountedDelta != null &&
            (abs(accountedDelta) - quantityPerPackage).toInt() >= 0
        hasMoreThanQuantum
    }
}

fun List<LocalInventoryTaskProduct>.filterByDetailedFilter(
    filter: UiDetailedFilter?
): List<LocalInventoryTaskProduct> {
    // A null filter returns the receiver itself, not a copy.
    return when (filter) {
        null -> this
        UiDetailedFilter.MORE_THAN_QUANTUM -> this.filterByQuantum()
    }
}

fun List<LocalInventoryTaskProduct>.filterByLocalInventoryFilter(
    filter: UiProductStatusFilter
): List<LocalInventoryTaskProduct> {
    return when (filter) {
        UiProductStatusFilter.ALL -> this
        // TO_BE_COUNTED and ACCOUNTED split the list on whether accountedQuantity is null, so
        // together they cover every product exactly once.
        UiProductStatusFilter.TO_BE_COUNTED -> this.filter { it.accountedQuantity == null }
        UiProductStatusFilter.ACCOUNTED -> this.filter { it.accountedQuantity != null }
    }
}

fun List<LocalInventoryTaskProduct>.sortProductByMode(
    mode: UiSortMode
): List<LocalInventoryTaskProduct> {
    return when (mode.type) {
        UiSortType.QUALITY -> sortByDirection(mode.direction) { it.accountedDelta }
        UiSortType.SUM -> sortByDirection(mode.direction) { it.accountedDeltaPrice }
        UiSortType.CATEGORY_UI4_CODE -> sortByDirection(mode.direction) { it.categoryUi4?.code }
        UiSortType.NAME -> sortByDirection(mode.direction) { it.title }
        UiSortType.LAST_COUNTED -> sortByDirection(mode.direction) { it.updatedInClientAt }
    }
}

/**
 * compareBy orders null keys before non-null ones, so nulls come first for ASC and last for
 * descending. sortedWith is stable, so products with equal keys keep their input order.
 */
private fun <T, R : Comparable<R>> List<T>.sortByDirection(
    direction: UiSortDirection,
    selector: (T) -> R?
): List<T> {
    return if (direction == UiSortDirection.ASC) {
        sortedWith(compareBy(selector))
    } else {
        sortedWith(compareByDescending(selector))
    }
}
