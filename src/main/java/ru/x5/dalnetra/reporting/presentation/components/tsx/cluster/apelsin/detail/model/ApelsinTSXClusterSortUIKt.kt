/*
 * Turns the sort state into each column header's order and into the API order string.
 */
@file:JvmName("ApelsinTSXClusterSortUIKt")

package ru.x5.dalnetra.reporting.presentation.components.tsx.cluster.apelsin.detail.model

import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.UISortOrder

/**
 * Only the sorted column gets the direction; a sort on WEEK_PCT leaves MONTH_PCT at DEFAULT, as
 * does a null sort.
 */
fun ApelsinTSXClusterSortUI?.toSortOrder(forField: ApelsinTSXClusterOrderFieldUI): UISortOrder =
    if (this?.field == forField) direction else UISortOrder.DEFAULT

fun ApelsinTSXClusterSortUI.toApiOrderParam(): String {
    val fieldName = when (field) {
        ApelsinTSXClusterOrderFieldUI.STORE_NAME -> "store_name"
        ApelsinTSXClusterOrderFieldUI.WEEK_PCT -> "week_pct"
        ApelsinTSXClusterOrderFieldUI.MONTH_PCT -> "month_pct"
        ApelsinTSXClusterOrderFieldUI.YEAR_PCT -> "year_pct"
    }
    // DEFAULT is sent as the bare name, like ascending; MONTH_PCT descending gives "-month_pct".
    return when (direction) {
        UISortOrder.ASCENDING, UISortOrder.DEFAULT -> fieldName
        UISortOrder.DESCENDING -> "-$fieldName"
    }
}
