/*
 * Turns a domain sort choice into an ordering string: the snake_case field name for ascending, the
 * same name with a leading minus for descending, or null for the default direction.
 */
package ru.x5.dalnetra.reporting.data.tsx.cafe.rtoComplete.detail.mapper

import ru.x5.dalnetra.reporting.domain.tsx.cafe.rtoComplete.detail.model.RtoCompleteOrderField
import ru.x5.dalnetra.reporting.domain.tsx.cafe.rtoComplete.detail.model.RtoCompleteSort
import ru.x5.dalnetra.reporting.domain.utils.SortDirection

object RtoCompleteSortMapper : (RtoCompleteSort) -> String? {
    override fun invoke(sort: RtoCompleteSort): String? {
        // This when has no else branch, so a new order field value will not compile until a case
        // is added here.
        return when (sort.field) {
            RtoCompleteOrderField.UI4 ->
                getOrdering(sort, "ui4", "-ui4")

            RtoCompleteOrderField.RTO_RUB ->
                getOrdering(sort, "rto_rub", "-rto_rub")

            RtoCompleteOrderField.RTO_QTY ->
                getOrdering(sort, "rto_qty", "-rto_qty")

            RtoCompleteOrderField.RTO_Y2Y_RUB_PCT ->
                getOrdering(sort, "rto_y2y_rub_pct", "-rto_y2y_rub_pct")

            RtoCompleteOrderField.RTO_Y2Y_QTY_PCT ->
                getOrdering(sort, "rto_y2y_qty_pct", "-rto_y2y_qty_pct")
        }
    }

    /**
     * Picks one of the two given strings by direction; for example, RTO_QTY with DESC yields
     * "-rto_qty".
     */
    private fun getOrdering(sort: RtoCompleteSort, asc: String, desc: String): String? {
        return when (sort.direction) {
            SortDirection.ASC -> asc
            SortDirection.DESC -> desc
            // Null means no ordering string is produced when the direction is the default.
            SortDirection.DEFAULT -> null
        }
    }
}
