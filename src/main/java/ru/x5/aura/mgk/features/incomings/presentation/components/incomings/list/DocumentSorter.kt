/*
 * Sorts a receipt list by one chosen key, a direction and a grouping flag. Each branch picks one
 * of the single-key comparators in this package, pairs it with the requested orderType in an
 * OrderComparator and hands that to the sortedWith helper. With grouping off, the name, alcohol,
 * state and reclamation sorts also get a delivery-date tie-breaker. The three date sorts ignore
 * the grouping flag and never get one, and their comparator direction is flipped against
 * orderType. getGroupDependedSortedData applies the same scheme to any key a selector returns.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.list

import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import ru.x5.aura.mgk.common.presentation.OrderComparator
import ru.x5.aura.mgk.common.presentation.OrderType
import ru.x5.aura.mgk.common.presentation.sortedWith
import ru.x5.aura.mgk.features.incomings.domain.model.Receipt

internal object DocumentSorter {
    /**
     * Picks a comparator from sortType, orderType and isNeedGrouping and sorts receipts with it;
     * for example BY_NAME with ASC and grouping on uses SupplierAscendingGrouped. The same
     * orderType is always passed into each OrderComparator next to the comparator.
     */
    fun sortReceiptData(
        receipts: List<Receipt>,
        sortType: DocumentSortType,
        orderType: OrderType,
        isNeedGrouping: Boolean,
    ): List<Receipt> {
        // Ungrouped lists are additionally ordered by delivery date; date keys run opposite to the main order
        fun thenByDeliveryDate(base: OrderComparator<Receipt>) = OrderComparator(
            if (base.orderType.opposite == OrderType.ASC) {
                // For example, a DESC request whose opposite is ASC makes ties on the main key
                // fall back to ascending delivery date.
                ThenByDeliveryDateAscending(base.comparator)
            } else {
                // Any order whose opposite is not ASC takes the descending tie-breaker.
                ThenByDeliveryDateDescending(base.comparator)
            },
            base.orderType
        )

        // This when is the return value, so it must cover every sortType, and a new sort type
        // needs its own branch here.
        return when (sortType) {
            // Grouped name sorting compares suppliers only and adds no delivery-date tie-breaker.
            DocumentSortType.BY_NAME -> if (isNeedGrouping) {
                receipts.sortedWith(
                    OrderComparator(
                        if (orderType == OrderType.ASC) SupplierAscendingGrouped() else SupplierDescendingGrouped(),
                        orderType
                    )
                )
            } else {
                // Ungrouped, receipts with equal suppliers are then ordered by delivery date
                // through thenByDeliveryDate.
                receipts.sortedWith(
                    thenByDeliveryDate(
                        OrderComparator(
                            if (orderType == OrderType.ASC) SupplierAscending() else SupplierDescending(),
                            orderType
                        )
                    )
                )
            }
            // Same grouped and ungrouped split as BY_NAME, keyed on the alcohol name text.
            DocumentSortType.BY_ALCOHOL_TYPE -> if (isNeedGrouping) {
                receipts.sortedWith(
                    OrderComparator(
                        if (orderType == OrderType.ASC) AlcoholAscendingGrouped() else AlcoholDescendingGrouped(),
                        orderType
                    )
                )
            } else {
                receipts.sortedWith(
                    thenByDeliveryDate(
                        OrderComparator(
                            if (orderType == OrderType.ASC) AlcoholAscending() else AlcoholDescending(),
                            orderType
                        )
                    )
                )
            }
            // Date sorts ignore isNeedGrouping and add no tie-breaker; with DESC requested and ASC
            // as its opposite, DeliveryDateAscending is chosen.
            DocumentSortType.BY_DELIVERY_DATE -> receipts.sortedWith(
                OrderComparator(
                    // Date keys are compared opposite to the requested direction
                    if (orderType.opposite == OrderType.ASC) DeliveryDateAscending() else DeliveryDateDescending(),
                    orderType
                )
            )
            // Same flipped-direction rule as the delivery-date branch, keyed on ttnDate.
            DocumentSortType.BY_TN_DATE -> receipts.sortedWith(
                OrderComparator(
                    if (orderType.opposite == OrderType.ASC) TtnDateAscending() else TtnDateDescending(),
                    orderType
                )
            )
            // State sorting splits on grouping like BY_NAME, keyed on the status code name text.
            DocumentSortType.BY_STATE -> if (isNeedGrouping) {
                receipts.sortedWith(
                    OrderComparator(
                        if (orderType == OrderType.ASC) StatusAscendingGrouped() else StatusDescendingGrouped(),
                        orderType
                    )
                )
            } else {
                receipts.sortedWith(
                    thenByDeliveryDate(
                        OrderComparator(
                            if (orderType == OrderType.ASC) StatusAscending() else StatusDescending(),
                            orderType
                        )
                    )
                )
            }
            // Reclamation sorting splits on grouping like BY_NAME, keyed on whether a receipt has
            // reclamations that are not deleted.
            DocumentSortType.BY_HAS_RECLAMATIONS -> if (isNeedGrouping) {
                receipts.sortedWith(
                    OrderComparator(
                        if (orderType == OrderType.ASC) {
                            ReclamationsAscendingGrouped()
                        } else {
                            ReclamationsDescendingGrouped()
                        },
                        orderType
                    )
                )
            } else {
                receipts.sortedWith(
                    thenByDeliveryDate(
                        OrderComparator(
                            if (orderType == OrderType.ASC) ReclamationsAscending() else ReclamationsDescending(),
                            orderType
                        )
                    )
                )
            }
            // Release dates follow the same flipped-direction rule and, like the other date sorts,
            // ignore the grouping flag.
            DocumentSortType.BY_RELEASE_DATE -> receipts.sortedWith(
                OrderComparator(
                    if (orderType.opposite == OrderType.ASC) ReleaseDateAscending() else ReleaseDateDescending(),
                    orderType
                )
            )
        }
    }

    /**
     * Generic counterpart of sortReceiptData for any Comparable key that selector returns. It is
     * inline with a reified R so R::class can be checked at run time, and selector is noinline
     * because it is stored inside comparator objects.
     */
    inline fun <reified R : Comparable<R>> getGroupDependedSortedData(
        data: List<Receipt>,
        orderType: OrderType,
        isNeedGrouping: Boolean,
        noinline selector: (Receipt) -> R
    ): List<Receipt> {
        // Date and time keys are compared opposite to the requested direction
        val effectiveOrderType = when (R::class) {
            // The match is on R's exact class. A selector returning LocalDate with DESC requested
            // gets the opposite of DESC as its effective order and, if that is ASC, uses an
            // ascending comparator; an Int key keeps DESC.
            LocalDateTime::class, LocalDate::class, LocalTime::class -> orderType.opposite
            else -> orderType
        }
        // Grouped: a single-key comparator with no tie-breaker; orderType, not effectiveOrderType,
        // goes into the OrderComparator.
        return if (isNeedGrouping) {
            data.sortedWith(
                OrderComparator(
                    if (effectiveOrderType == OrderType.ASC) {
                        SelectorAscending(selector)
                    } else {
                        SelectorDescending(selector)
                    },
                    orderType
                )
            )
        } else {
            // Ungrouped: base holds the Base comparator that the delivery-date tie-breaker below
            // wraps.
            val base = OrderComparator(
                if (effectiveOrderType == OrderType.ASC) {
                    SelectorAscendingBase(selector)
                } else {
                    SelectorDescendingBase(selector)
                },
                orderType
            )
            // Repeats the thenByDeliveryDate choice from sortReceiptData, whose helper is local to
            // that function; the tie-break direction depends only on orderType.opposite, never on
            // R.
            data.sortedWith(
                OrderComparator(
                    if (base.orderType.opposite == OrderType.ASC) {
                        ThenByDeliveryDateAscending(base.comparator)
                    } else {
                        ThenByDeliveryDateDescending(base.comparator)
                    },
                    base.orderType
                )
            )
        }
    }
}
