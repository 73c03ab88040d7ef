/*
 * Maps the domain sort choice to the API ordering string: the column name for ascending, or the
 * same name prefixed with a minus for descending.
 */
package ru.x5.dalnetra.reporting.data.ts4.nps.detail.mapper

import ru.x5.dalnetra.reporting.domain.ts4.nps.detail.model.NpsTSHDOrderField
import ru.x5.dalnetra.reporting.domain.ts4.nps.detail.model.NpsTSHDSort
import ru.x5.dalnetra.reporting.domain.utils.SortDirection

/**
 * Null means no ordering, returned when the field or the direction is DEFAULT; METRIC_AMT with
 * DESC gives "-metric_amt".
 */
fun NpsTSHDSort.toRemoteOrdering(): String? {
    return when(field) {
        NpsTSHDOrderField.QUEST_NAME -> {
            when(direction) {
                SortDirection.ASC -> "quest_nm"
                SortDirection.DESC -> "-quest_nm"
                SortDirection.DEFAULT -> null
            }
        }
        NpsTSHDOrderField.METRIC_AMT -> {
            when(direction) {
                SortDirection.ASC -> "metric_amt"
                SortDirection.DESC -> "-metric_amt"
                SortDirection.DEFAULT -> null
            }
        }
        NpsTSHDOrderField.DEFAULT -> null
    }
}
