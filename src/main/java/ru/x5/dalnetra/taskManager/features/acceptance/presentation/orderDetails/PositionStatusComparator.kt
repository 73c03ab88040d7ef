/*
 * Ranks order positions for sorting by mapping each status to a fixed number and comparing the two
 * numbers, so VSD_SCAN_DIFF sorts first, then VSD_OVER_COUNT, then COUNTED.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.orderDetails

import java.util.Comparator

import kotlin.comparisons.compareValues

import ru.x5.dalnetra.taskManager.features.acceptance.presentation.components.OrderPositionViewData

// Orders positions by status; positions without a status go last.
class PositionStatusComparator<T> : Comparator<T> {

    override fun compare(a: T, b: T): Int {
        // Despite the generic T, both arguments must be OrderPositionViewData, or the cast throws
        // ClassCastException.
        val aOrder = when ((a as OrderPositionViewData).status) {
            OrderPositionViewData.Status.VSD_SCAN_DIFF -> 0
            OrderPositionViewData.Status.VSD_OVER_COUNT -> 1
            OrderPositionViewData.Status.COUNTED -> 2
            null -> 3
        }
        val bOrder = when ((b as OrderPositionViewData).status) {
            OrderPositionViewData.Status.VSD_SCAN_DIFF -> 0
            OrderPositionViewData.Status.VSD_OVER_COUNT -> 1
            OrderPositionViewData.Status.COUNTED -> 2
            null -> 3
        }
        // For example, COUNTED (2) against null (3) gives a negative result, and equal ranks give
        // 0.
        return compareValues(aOrder, bOrder)
    }
}
