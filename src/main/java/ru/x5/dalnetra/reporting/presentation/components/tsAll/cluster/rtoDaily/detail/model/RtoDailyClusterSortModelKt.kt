/*
 * Turns the active sort into a per-column header order and into the order query parameter.
 */
@file:JvmName("RtoDailyClusterSortModelKt")

package ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.rtoDaily.detail.model

import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.UISortOrder

/**
 * Only the column that matches the active sort gets its direction. For example, a sort on SAP_ID
 * descending gives DEFAULT for STORE_NAME, and a null sort gives DEFAULT for every column.
 */
internal fun RtoDailyClusterSortModel?.toSortOrder(forField: RtoDailyClusterSortField): UISortOrder =
    if (this != null && this.field == forField) {
        this.direction
    } else {
        UISortOrder.DEFAULT
    }

internal fun RtoDailyClusterSortModel.toApiOrderParam(): String {
    val token = when (field) {
        RtoDailyClusterSortField.STORE_NAME -> "store_name"
        RtoDailyClusterSortField.SAP_ID -> "sap_id"
        RtoDailyClusterSortField.TURNOVER_PCT -> "turnover_pct"
        RtoDailyClusterSortField.TURNOVER_RUB -> "turnover_vat_rub_amt"
        RtoDailyClusterSortField.DYNAMIC_RUB -> "dynamic_rub"
        RtoDailyClusterSortField.DYNAMIC_PCT -> "dynamic_pct"
    }
    // A leading minus requests descending order
    return when (direction) {
        // DEFAULT sends the bare token, so it sorts the same as ascending. For example,
        // TURNOVER_RUB descending yields -turnover_vat_rub_amt.
        UISortOrder.ASCENDING, UISortOrder.DEFAULT -> token
        UISortOrder.DESCENDING -> "-$token"
    }
}
