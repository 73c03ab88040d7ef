/*
 * Turns the current sort selection into a per-column direction for the table and into the order
 * parameter string for the API.
 */
@file:JvmName("ApelsinTS5ClusterSortUIKt")

package ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.apelsin.detail.model

import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.UISortOrder

/**
 * Only the column matching the selection gets its direction; other columns, or a null selection,
 * get DEFAULT.
 */
fun ApelsinTS5ClusterSortUI?.toSortOrder(forField: ApelsinTS5ClusterOrderFieldUI): UISortOrder = if (this?.field == forField) {
    this.direction
} else {
    UISortOrder.DEFAULT
}

fun ApelsinTS5ClusterSortUI.toApiOrderParam(): String {
    val fieldParam = when (this.field) {
        ApelsinTS5ClusterOrderFieldUI.STORE_NAME -> "store_name"
        ApelsinTS5ClusterOrderFieldUI.WEEK_PCT -> "week_pct"
        ApelsinTS5ClusterOrderFieldUI.MONTH_PCT -> "month_pct"
        ApelsinTS5ClusterOrderFieldUI.YEAR_PCT -> "year_pct"
    }
    val orderParam = when (this.direction) {
        UISortOrder.ASCENDING -> fieldParam
        // A leading minus marks descending, so WEEK_PCT descending gives "-week_pct", while
        // DEFAULT and ascending send the bare name.
        UISortOrder.DESCENDING -> "-$fieldParam"
        UISortOrder.DEFAULT -> fieldParam
    }
    return orderParam
}
