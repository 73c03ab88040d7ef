/*
 * Builds the ordering string for a request from a domain sort choice: the field's name for
 * ascending, that name with a leading minus for descending, or null when no ordering applies.
 */
package ru.x5.dalnetra.reporting.data.tsx.quickly.detail.mapper

import ru.x5.dalnetra.reporting.domain.tsx.quickly.detail.model.QuicklyOrderField
import ru.x5.dalnetra.reporting.domain.tsx.quickly.detail.model.QuicklySort
import ru.x5.dalnetra.reporting.domain.utils.SortDirection

object QuicklySortMapper : (QuicklySort) -> String? {

    override fun invoke(sort: QuicklySort): String? {
        // Fields without a case here fall to the else branch and give null.
        return when (sort.field) {
            QuicklyOrderField.RTO -> sort.getOrdering("rto", "-rto")
            QuicklyOrderField.PICKING_QUALITY -> sort.getOrdering("picking_quality", "-picking_quality")
            // ORDER_CYCLE orders by picking_speed rather than a name of its own.
            QuicklyOrderField.ORDER_CYCLE -> sort.getOrdering("picking_speed", "-picking_speed")
            QuicklyOrderField.STATUS -> sort.getOrdering("status_name", "-status_name")
            QuicklyOrderField.COLLECTOR -> sort.getOrdering("collector", "-collector")
            else -> null
        }
    }

    private fun QuicklySort.getOrdering(
        asc: String,
        desc: String
    ): String? {
        return when (direction) {
            SortDirection.ASC -> asc
            SortDirection.DESC -> desc
            // DEFAULT yields null even for a mapped field, leaving the ordering unset.
            SortDirection.DEFAULT -> null
        }
    }
}
