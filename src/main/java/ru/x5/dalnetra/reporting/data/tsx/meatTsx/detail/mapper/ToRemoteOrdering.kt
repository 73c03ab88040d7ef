/*
 * Turns the chosen meat detail sort into the ordering string for the remote query. That string is
 * the field's snake-case name, with a leading minus for descending order, or null when no ordering
 * should be sent.
 */
package ru.x5.dalnetra.reporting.data.tsx.meatTsx.detail.mapper

import ru.x5.dalnetra.reporting.domain.tsx.meatTsx.detail.model.MeatOrderField
import ru.x5.dalnetra.reporting.domain.tsx.meatTsx.detail.model.MeatSort
import ru.x5.dalnetra.reporting.domain.utils.SortDirection

fun MeatSort.toRemoteOrdering(): String? {
    // This when returns a value and has no else branch, so it must cover every MeatOrderField
    // case. A new case will not compile until it gets a mapping here, and the inner whens over
    // SortDirection work the same way.
    return when (field) {
        // A DEFAULT field yields null whatever the direction, so a direction on its own never
        // produces an ordering.
        MeatOrderField.DEFAULT -> null
        MeatOrderField.PLU_GP -> {
            // The label picks the MeatSort receiver. For example, PLU_GP with DESC gives "-plu_gp"
            // and with ASC gives "plu_gp".
            when (this@toRemoteOrdering.direction) {
                SortDirection.ASC -> "plu_gp"
                SortDirection.DESC -> "-plu_gp"
                // A DEFAULT direction also returns null, so the caller gets the same result as for
                // the DEFAULT field.
                SortDirection.DEFAULT -> null
            }
        }
        MeatOrderField.PLU_NM -> {
            when (this@toRemoteOrdering.direction) {
                SortDirection.ASC -> "plu_nm"
                SortDirection.DESC -> "-plu_nm"
                SortDirection.DEFAULT -> null
            }
        }
        MeatOrderField.SALES_PLAN_MORNING_CNT -> {
            when (this@toRemoteOrdering.direction) {
                SortDirection.ASC -> "sales_plan_morning_cnt"
                SortDirection.DESC -> "-sales_plan_morning_cnt"
                SortDirection.DEFAULT -> null
            }
        }
        MeatOrderField.SALES_PLAN_NOON_CNT -> {
            when (this@toRemoteOrdering.direction) {
                SortDirection.ASC -> "sales_plan_noon_cnt"
                SortDirection.DESC -> "-sales_plan_noon_cnt"
                SortDirection.DEFAULT -> null
            }
        }
        MeatOrderField.SALES_PLAN_EVENING_CNT -> {
            when (this@toRemoteOrdering.direction) {
                SortDirection.ASC -> "sales_plan_evening_cnt"
                SortDirection.DESC -> "-sales_plan_evening_cnt"
                SortDirection.DEFAULT -> null
            }
        }
        MeatOrderField.SALES_PLAN_TOTAL_CNT -> {
            when (this@toRemoteOrdering.direction) {
                SortDirection.ASC -> "sales_plan_total_cnt"
                SortDirection.DESC -> "-sales_plan_total_cnt"
                SortDirection.DEFAULT -> null
            }
        }
        MeatOrderField.ASSORTMENT_TYPE -> {
            when (this@toRemoteOrdering.direction) {
                SortDirection.ASC -> "assortment_type"
                SortDirection.DESC -> "-assortment_type"
                SortDirection.DEFAULT -> null
            }
        }
    }
}
