/*
 * Sorts goods return positions by a chosen field and order. The public function maps each sort
 * field to a property selector. The private helper turns the requested order into a Kotlin
 * comparator and wraps it in OrderComparator together with the requested order.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions

import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import ru.x5.aura.mgk.common.presentation.OrderComparator
import ru.x5.aura.mgk.common.presentation.OrderType
import ru.x5.aura.mgk.common.presentation.sortedWith
import ru.x5.aura.mgk.features.goodsreturn.domain.model.GoodsReturnPosition

/**
 * Returns a new sorted list and leaves the input unchanged. An empty input gives an empty result.
 */
fun sortGoodsReturnPositions(
    positions: List<GoodsReturnPosition>,
    field: GoodsReturnPositionSortField,
    order: OrderType
): List<GoodsReturnPosition> = when (field) {
    GoodsReturnPositionSortField.BY_CREATION_DATE -> positions
        .sortedByOrder(order) { it.creationDateTime }

    GoodsReturnPositionSortField.BY_PLU -> positions
        .sortedByOrder(order) { it.article }

    GoodsReturnPositionSortField.BY_NAME -> positions
        .sortedByOrder(order) { it.goodsName }

    GoodsReturnPositionSortField.BY_QUANTITY -> positions
        .sortedByOrder(order) { it.quantity }

    GoodsReturnPositionSortField.BY_PRODUCTION_DATE -> positions
        .sortedByOrder(order) { it.productionDateTime }

    GoodsReturnPositionSortField.BY_EXPIRATION_DATE -> positions
        .sortedByOrder(order) { it.expirationDateTime }
}

/**
 * R is reified from the selector's non-null return type, so the date and time check below runs on
 * the property's declared type.
 */
private inline fun <reified R : Comparable<R>> List<GoodsReturnPosition>.sortedByOrder(
    order: OrderType,
    crossinline selector: (GoodsReturnPosition) -> R?
): List<GoodsReturnPosition> {
    // Date and time values are compared in the direction opposite to the requested order
    val comparatorOrder = if (R::class != LocalDateTime::class && R::class != LocalDate::class && R::class != LocalTime::class) {
        // Numbers and strings keep the requested order. For example, ASC by quantity gives the
        // smallest quantity first.
        order
    } else {
        // If the selector returns LocalDateTime, then ASC flips to DESC, so the newest date comes
        // first.
        order.opposite
    }
    // Kotlin's compareBy places null selector values before non-null ones. Ascending therefore
    // puts positions without a value first, and descending puts them last.
    val comparator = if (comparatorOrder == OrderType.ASC) {
        compareBy<GoodsReturnPosition> { selector(it) }
    } else {
        compareByDescending<GoodsReturnPosition> { selector(it) }
    }
    // OrderComparator gets the original order, not comparatorOrder, so any order-dependent logic
    // inside it sees what the caller asked for.
    return sortedWith(OrderComparator(comparator, order))
}
